package io.reactivex.rxjava2;

/** The continuation a suspended collection resumes through. */
public interface ResumeHandle {
}
