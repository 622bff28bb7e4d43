/*
 * DelegatingHolder keeps one untyped delegate, and each method casts that delegate to the type it
 * needs. The constructor that built the instance therefore decides which methods can be called;
 * any other method fails its cast. The forwarding methods cover several areas: message-channel
 * sends, fragment intent-sender results, cascading submenu hover timing, window-inset dispatch
 * through a CoordinatorLayout, action-menu callbacks, an event-stream sink, a connectivity method
 * call, an audio-attributes builder and a protobuf group write. decodeMatrix is the one long
 * routine. It reads a Data Matrix bit grid into codewords, error-corrects them with a
 * ReedSolomonCorrector delegate and decodes the encodation segments into text. The only shared
 * state is the static fields, including the lazily created singleton and the factory used as a
 * fallback by the int constructor.
 */
package io.reactivex.rxjava2;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.jsksbk.communigate.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.NoSuchPaddingException;

/**
 * Wraps a single delegate object and forwards the calls of each implemented
 * interface to it.
 */
public class DelegatingHolder implements MenuCallback, MenuHoverListener, CallHandler, InsetsListener, ByteMessenger, ValueFlow,
  CryptoEngineProvider, EventStreamHandler, ResultCallback

{
  public static DelegatingHolder primaryInstance;

  public static DelegatingHolder singleton;

  public static final OptionSet defaultConfig = new OptionSet(0, false, false, 0, 0);

  public static final Object lock = new Object();

  /**
   * Used by the int constructor's default branch when the descriptor-based message-info factory
   * cannot be loaded by reflection.
   */
  public static final InfoFactory fallbackFactory = new InfoFactory(1);

  /**
   * Untyped so that one class can serve every interface; each method casts it to the concrete type
   * it expects, so a delegate of the wrong type fails with ClassCastException at the first call.
   */
  public Object delegate;

  /**
   * No check is made on del; it must be of the type that the later called methods cast it to.
   */
  public DelegatingHolder(Object del) {
    this.delegate = del;
  }

  /**
   * implement singleton pattern
   */
  public static synchronized DelegatingHolder getInstance() {
    if (singleton == null) {

      singleton = new DelegatingHolder();
    }
    return singleton;
  }

  /**
   * AccessibilityNodeInfo.CollectionItemInfo.obtain takes rowIndex, rowSpan, columnIndex,
   * columnSpan, heading and selected in that order. Heading is always passed as false here, and
   * the wrapped info becomes the delegate.
   */
  public static DelegatingHolder obtainCollectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
    return new DelegatingHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
  }

  @Override
  public void sendReply(String channel, MessageHandler handler, HandlerQueue queue) {
    ((MessageDispatcher)delegate).sendReply(channel, handler, queue);
  }

  @Override
  public void deliverIntentSenderResult(Object result) {
    // Results are matched to launches in first-in, first-out order: pollFirst takes the oldest
    // pending launch record, so each delivered result uses up exactly one record.
    ActivityResultData activityResult = (ActivityResultData)result;
    FragmentHost del = (FragmentHost)delegate;
    LaunchedFragmentRecord record = (LaunchedFragmentRecord)del.launchedFragments.pollFirst();
    // A result arriving with no pending launch is logged and dropped rather than thrown.
    if (record == null) {
      Log.w("FragmentManager", "No IntentSenders were started for " + this);
      return;
    }

    String who = record.who;
    int requestCode = record.requestCode;
    // The fragment is looked up by its saved who string, not held by reference. If it has gone
    // from the store, the result is logged and discarded, though its launch record was already
    // removed.
    FragmentEntry f = del.fragmentStore.findByWho(who);
    if (f == null) {
      Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment "
        + who);
      return;
    }
    // The request code comes from the launch record, while the result code and data come from the
    // delivered result.
    f.onResult(requestCode, activityResult.resultCode, activityResult.data);
  }

  @Override
  public void sendBuffer(String channel, ByteBuffer buffer, ReplyCallback callback) {
    ((MessageDispatcher)delegate).sendBuffer(channel, buffer, callback);
  }

  @Override
  public void scheduleDismiss(MenuModel menu, MenuItemModel item) {
    CascadingMenu del = (CascadingMenu)delegate;
    Handler handler = del.subMenuHandler;
    // The null token clears every pending hover callback, for all menus, before a new one is
    // scheduled.
    handler.removeCallbacksAndMessages(null);
    ArrayList list = del.showingMenus;
    int index = -1;
    int count = list.size();
    // Finds the position of menu among the currently showing cascade. If menu is not showing, the
    // method returns with the handler already cleared.
    for (int i = 0; i < count; i++) {
      if (menu == ((CascadingMenuEntry)list.get(i)).menu) {
        index = i;
        break;
      }
    }
    if (index == -1) {
      return;
    }
    index++;

    // The entry after menu is the submenu shown above it. For showing menus [A, B, C] and menu B,
    // index becomes 2 and next is C. For menu C, next is null.
    CascadingMenuEntry next = index < list.size() ? (CascadingMenuEntry)list.get(index) : null;

    // Posted with menu as its token, 200 ms from now, so cancelPending(menu) can remove exactly
    // this callback.
    handler.postAtTime(new HoverRunnable(this, next, item, menu, 0), menu,
      SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
    InsetsImpl impl = insets.impl;
    CoordinatorLayout layout = (CoordinatorLayout)delegate;
    // Inset work is skipped entirely when the insets equal the last ones applied, which also
    // avoids a redundant requestLayout.
    if (!Objects.equals(layout.mLastInsets, insets)) {
      layout.mLastInsets = insets;
      // The status-bar background is drawn only when there is a positive top inset. The view skips
      // drawing only when there is neither that background nor a view background.
      boolean drawStatusBar = insets.getTopInset() > 0;
      layout.mDrawStatusBarBackground = drawStatusBar;
      layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
      if (!impl.isConsumed()) {
        int childCount = layout.getChildCount();
        // Children are visited in index order, and only those that fit system windows and have a
        // behavior take part. Each behavior may return changed insets, which are passed to the
        // next child and finally returned.
        for (int i = 0; i < childCount; i++) {
          View child = layout.getChildAt(i);
          if (child.getFitsSystemWindows() && ((CoordinatorParams)child.getLayoutParams()).behavior != null) {
            insets = ((CoordinatorParams)child.getLayoutParams()).behavior.onApplyWindowInsets(layout, child, insets);
            // Once a behavior consumes the insets, later children do not see them.
            if (insets.impl.isConsumed()) {
              break;
            }
          }
        }
      }
      layout.requestLayout();
    }
    return insets;
  }

  /**
   * Same as sendReply with no handler queue.
   */
  @Override
  public void sendMessage(String channel, MessageHandler handler) {
    ((MessageDispatcher)delegate).sendReply(channel, handler, null);
  }

  /**
   * Same as sendBuffer with no reply callback.
   */
  @Override
  public void sendBufferNoCallback(String channel, ByteBuffer buffer) {
    ((MessageDispatcher)delegate).sendBuffer(channel, buffer, null);
  }

  /**
   * Removes only callbacks posted with this menu as their token, such as the hover runnable from
   * scheduleDismiss; callbacks for other menus stay queued.
   */
  @Override
  public void cancelPending(MenuModel menu, MenuItem item) {
    ((CascadingMenu)delegate).subMenuHandler.removeCallbacksAndMessages(menu);
  }

  @Override
  public HandlerQueue resolveRequest(QueueOptions options) {
    return ((MessageDispatcher)delegate).resolveRequest(options);
  }

  /**
   * The delegate must be a CryptoEngineFactory. Its create call gets null as the second argument,
   * and any NoSuchAlgorithmException or NoSuchPaddingException reaches the caller unchanged.
   */
  @Override
  public Object getKey(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
    return ((CryptoEngineFactory)delegate).create(algorithm, null);
  }

  /**
   * The delegate must be the AudioAttributes.Builder set up by the int constructor with kind 6.
   * The builder is built fresh on each call.
   */
  public AudioAttributesImpl toAudioAttributesImpl() {
    return new AudioAttributesImplApi21(((AudioAttributes.Builder)delegate).build());
  }

  /**
   * Reads codewords from the grid by diagonal placement, splits them into interleaved blocks and
   * corrects each block through the delegate. The delegate must be the ReedSolomonCorrector from
   * the int constructor with kind 17. The corrected data codewords are then decoded into text. A
   * wrong codeword count or a malformed segment throws BadFormatException, and a failed correction
   * throws BadChecksumException.
   */
  public DecodeOutcome decodeMatrix(BitGrid bits) throws BadChecksumException, BadFormatException {
    DecoderSupport parser = new DecoderSupport(bits);
    SymbolVersion version = (SymbolVersion) parser.version;
    // The loops below skip any position whose cell is set in this grid, so positions marked there
    // are never read as codewords.
    BitGrid matrix = (BitGrid) parser.secondary;
    int totalCodewords = version.totalCodewords;
    byte[] readCodewords = new byte[totalCodewords];
    BitGrid mapping = (BitGrid) parser.primary;
    int numRows = mapping.height;
    int numColumns = mapping.width;
    int column = 0;
    boolean corner1Read = false;
    int resultOffset = 0;
    boolean corner2Read = false;
    boolean corner3Read = false;
    boolean corner4Read = false;
    // The walk starts at row 4, column 0, and each diagonal read stores one codeword at
    // resultOffset.
    int row = 4;
    // Walk the module grid diagonally, handling the four special corner shapes.
    do {
      // Each corner case packs eight modules most significant bit first through shift-and-or. It
      // then steps like a normal diagonal move, row minus 2 and column plus 2, and sets its flag
      // so that shape is read at most once.
      if (row == numRows && column == 0 && !corner1Read) {
        int value = 0;
        value = (value << 1) | (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(numRows - 1, 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(numRows - 1, 2, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(2, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(3, numColumns - 1, numRows, numColumns) ? 1 : 0);
        readCodewords[resultOffset++] = (byte) value;
        row -= 2;
        column += 2;
        corner1Read = true;
      } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
        int value = 0;
        value = (value << 1) | (parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 4, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
        readCodewords[resultOffset++] = (byte) value;
        row -= 2;
        column += 2;
        corner2Read = true;
      } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
        int value = 0;
        value = (value << 1) | (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(numRows - 1, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 3, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(1, numColumns - 3, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(1, numColumns - 2, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
        readCodewords[resultOffset++] = (byte) value;
        row -= 2;
        column += 2;
        corner3Read = true;
      } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
        int value = 0;
        value = (value << 1) | (parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(numRows - 2, 0, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 2, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(0, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(1, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(2, numColumns - 1, numRows, numColumns) ? 1 : 0);
        value = (value << 1) | (parser.readModule(3, numColumns - 1, numRows, numColumns) ? 1 : 0);
        readCodewords[resultOffset++] = (byte) value;
        row -= 2;
        column += 2;
        corner4Read = true;
      } else {
        // Upward-right sweep. Each step reads a codeword only at in-grid positions not already
        // set, then moves up 2 and right 2 until the next step would leave the grid.
        while (true) {
          if (row < numRows && column >= 0 && !matrix.isSet(column, row)) {
            readCodewords[resultOffset++] = (byte) parser.readUtah(row, column, numRows, numColumns);
          }
          int nextRow = row - 2;
          int nextColumn = column + 2;
          if (nextRow < 0 || nextColumn >= numColumns) {
            break;
          }
          row = nextRow;
          column = nextColumn;
        }
        // Moves from the end of the upward sweep to the start of the downward-left sweep, one row
        // up and five columns right.
        row--;
        column += 5;
        while (true) {
          if (row >= 0 && column < numColumns && !matrix.isSet(column, row)) {
            readCodewords[resultOffset++] = (byte) parser.readUtah(row, column, numRows, numColumns);
          }
          int nextRow = row + 2;
          int nextColumn = column - 2;
          if (nextRow >= numRows || nextColumn < 0) {
            break;
          }
          row = nextRow;
          column = nextColumn;
        }
        // Moves to the start of the next upward sweep, five rows down and one column left. The
        // outer loop ends only once both row and column have passed the grid.
        row += 5;
        column--;
      }
    } while (row < numRows || column < numColumns);
    // Every codeword of the symbol version must have been read exactly once; any other count means
    // a malformed grid.
    if (resultOffset != version.totalCodewords) {
      throw BadFormatException.getInstance();
    }

    BlockLayout ecBlocks = version.ecBlocks;
    BlockGroup[] ecBlockArray = (BlockGroup[]) ecBlocks.blocks;
    int ecCodewords = ecBlocks.ecCodewords;
    int totalBlocks = 0;

    for (BlockGroup ecBlock : ecBlockArray) {
      totalBlocks += ecBlock.count;
    }
    CodewordBlock[] result = new CodewordBlock[totalBlocks];
    int numResultBlocks = 0;

    for (BlockGroup ecBlock : ecBlockArray) {
      for (int i = 0; i < ecBlock.count; i++) {
        int numDataCodewords = ecBlock.dataCodewords;
        result[numResultBlocks++] = new CodewordBlock(
          new byte[ecCodewords + numDataCodewords], numDataCodewords
        );
      }
    }

    // The first block sets the longest data length. Blocks with one fewer data codeword fill only
    // up to shorterBlocksNumDataCodewords in the first pass.
    int longerBlocksNumDataCodewords = result[0].codewords.length - ecCodewords;
    int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
    int rawCodewordsOffset = 0;

    // Codewords are dealt round-robin across blocks. With 2 blocks, readCodewords[0] goes to block
    // 0, position 0, [1] to block 1, position 0, and [2] to block 0, position 1.
    for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
      for (int j = 0; j < numResultBlocks; j++) {
        result[j].codewords[i] = readCodewords[rawCodewordsOffset++];
      }
    }

    // For version number 24, only the first eight blocks take the extra data codeword. For every
    // other version, all blocks take it.
    boolean specialVersion = version.versionNumber == 24;
    int numLongerBlocks = specialVersion ? 8 : numResultBlocks;

    for (int j = 0; j < numLongerBlocks; j++) {
      result[j].codewords[shorterBlocksNumDataCodewords] = readCodewords[rawCodewordsOffset++];
    }

    int max = result[0].codewords.length;

    // Error-correction codewords are also dealt round-robin. For version 24, dealing starts at
    // block 8 and wraps: with 10 blocks, j = 0 fills block 8, j = 1 block 9 and j = 2 block 0.
    // Blocks from 8 up write one position earlier because they hold one fewer data codeword.
    for (int i = longerBlocksNumDataCodewords; i < max; i++) {
      for (int j = 0; j < numResultBlocks; j++) {
        int jOffset = specialVersion ? (j + 8) % numResultBlocks : j;
        int iOffset = specialVersion && jOffset > 7 ? i - 1 : i;
        result[jOffset].codewords[iOffset] = readCodewords[rawCodewordsOffset++];
      }
    }

    // After interleaving, every read codeword must have been placed.
    if (rawCodewordsOffset != totalCodewords) {
      throw new IllegalArgumentException();
    }

    int totalBytes = 0;
    for (int j = 0; j < totalBlocks; j++) {
      totalBytes += result[j].dataCount;
    }

    byte[] resultBytes = new byte[totalBytes];
    int errorsCorrected = 0;

    // Error-correct each block and interleave its data codewords into the result.
    for (int j = 0; j < totalBlocks; j++) {
      CodewordBlock dataBlock = result[j];
      byte[] codewordBytes = dataBlock.codewords;
      int numDataCodewords = dataBlock.dataCount;
      int numCodewords = codewordBytes.length;
      // The corrector works on ints, and & 0xff turns signed bytes into 0 to 255; for example,
      // byte -1 becomes 255.
      int[] ints = new int[numCodewords];

      for (int i = 0; i < numCodewords; i++) {
        ints[i] = codewordBytes[i] & 0xff;
      }

      int corrected;
      try {
        // The second argument is the number of error-correction codewords in this block. Any
        // CorrectionException is reported as BadChecksumException, and the whole decode stops.
        corrected = ((ReedSolomonCorrector) delegate).correct(ints, codewordBytes.length - numDataCodewords);
      } catch (CorrectionException e) {
        throw BadChecksumException.getInstance();
      }

      // Only the data part is copied back from the corrected ints, since only data codewords are
      // decoded afterwards.
      for (int i = 0; i < numDataCodewords; i++) {
        codewordBytes[i] = (byte) ints[i];
      }

      // The total is the sum of the counts returned by each block's correction.
      errorsCorrected += corrected;

      for (int i = 0; i < numDataCodewords; i++) {
        // Position i of each block is stored in turn, so data codeword i of block j lands at i *
        // totalBlocks + j. With 3 blocks, block 1's second codeword goes to index 4.
        resultBytes[i * totalBlocks + j] = codewordBytes[i];
      }
    }

    BitReader bits1 = new BitReader(resultBytes);
    DecoderSupport resultString = new DecoderSupport(100);
    StringBuilder resultTrailer = new StringBuilder(0);
    ArrayList<byte[]> byteSegments = new ArrayList<>(1);
    // Records the text length at each point where a group separator was written; the symbology
    // modifier is chosen from these positions.
    HashSet<Integer> symbolSequence = new HashSet<>();
    // Decoding starts in mode 2, the single-byte mode handled directly below. Mode 1 ends
    // decoding.
    int mode = 2;
    boolean isEciEncoded = false;

    // Decode the corrected bytes segment by segment; mode is the current encodation, numbered as in ModeTable.
    do {
      if (mode == 2) {
        boolean upperShift = false;
        asciiLoop:
        while (true) {
          int code = bits1.readBits(8);
          // A zero codeword is invalid in this mode.
          if (code == 0) {
            throw BadFormatException.getInstance();
          }
          // Values 1 to 128 give character value minus 1, so 66 becomes 'A' (65). After code 235,
          // 128 is added first.
          if (code <= 128) {
            if (upperShift) {
              code += 128;
            }
            code--;
            resultString.append((char) code);
          } else {
            if (code == 129) {
              mode = 1;
              break;
            }
            // Values 130 to 229 give a two-digit number, value minus 130, padded with a leading
            // zero. For example, 130 gives "00" and 137 gives "07".
            if (code <= 229) {
              code -= 130;
              if (code < 10) {
                resultString.append('0');
              }
              ((StringBuilder) resultString.primary).append(String.valueOf(code));
            } else {
              switch (code) {
                case 230:
                  mode = 3;
                  break asciiLoop;
                case 231:
                  mode = 7;
                  break asciiLoop;
                case 232:
                  // Writes a group separator and records where in the text it fell.
                  symbolSequence.add(resultString.toString().length());
                  resultString.append('\u001d');
                  break;
                case 233:
                case 234:
                  break;
                case 235:
                  upperShift = true;
                  break;
                case 236:
                  ((StringBuilder) resultString.primary).append("");
                  resultTrailer.insert(0, "");
                  break;
                case 237:
                  ((StringBuilder) resultString.primary).append("");
                  resultTrailer.insert(0, "");
                  break;
                case 238:
                  mode = 5;
                  break asciiLoop;
                case 239:
                  mode = 4;
                  break asciiLoop;
                case 240:
                  mode = 6;
                  break asciiLoop;
                case 241:
                  mode = 8;
                  break asciiLoop;
                default:
                  // Code 254 is accepted only as the last codeword. Any unlisted code, or 254 with
                  // data remaining, is a format error.
                  if (code != 254 || bits1.available() != 0) {
                    throw BadFormatException.getInstance();
                  }
                  break;
              }
            }
            // While data remains after a multi-value code, the inner loop reads the next codeword
            // directly. A plain character instead exits to the outer loop, still in mode 2.
            if (bits1.available() > 0) {
              continue;
            }
          }
          mode = 2;
          break;
        }
      } else {
        modeSwitch:
        switch (ModeTable.ordinalOf(mode)) {
          case 2: {
            // Each pair of bytes holds three values, unpacked by parseTwoBytes. A segment ends
            // when exactly 8 bits remain or a first byte of 254 appears.
            int[] cValues = new int[3];
            boolean upperShift = false;
            int shift = 0;
            do {
              if (bits1.available() == 8) {
                break;
              }
              int firstByte = bits1.readBits(8);
              if (firstByte == 254) {
                break;
              }
              DataMatrixTables.parseTwoBytes(firstByte, bits1.readBits(8), cValues);
              for (int i = 0; i < 3; i++) {
                int cValue = cValues[i];
                switch (shift) {
                  case 0:
                    // Values 0 to 2 select shift set 1 to 3 for the next value only. Values 3 to
                    // 39 map through c40BasicChars, and 40 or more is invalid.
                    if (cValue < 3) {
                      shift = cValue + 1;
                    } else {
                      if (cValue >= 40) {
                        throw BadFormatException.getInstance();
                      }
                      int c40char = DataMatrixTables.c40BasicChars[cValue];
                      // An upper shift adds 128 to the next character only, then clears.
                      if (upperShift) {
                        c40char += 128;
                        resultString.append((char) c40char);
                        upperShift = false;
                      } else {
                        resultString.append((char) c40char);
                      }
                    }
                    break;
                  // In set 1, the value itself is the character code.
                  case 1:
                    if (upperShift) {
                      cValue += 128;
                      resultString.append((char) cValue);
                      upperShift = false;
                    } else {
                      resultString.append((char) cValue);
                    }
                    shift = 0;
                    break;
                  case 2:
                    // In set 2, values below 27 map through c40Shift2Chars, 27 writes a group
                    // separator and 30 sets upper shift; anything else is invalid.
                    if (cValue < 27) {
                      int c40char = DataMatrixTables.c40Shift2Chars[cValue];
                      if (upperShift) {
                        c40char += 128;
                        resultString.append((char) c40char);
                        upperShift = false;
                      } else {
                        resultString.append((char) c40char);
                      }
                    } else if (cValue == 27) {
                      symbolSequence.add(resultString.toString().length());
                      resultString.append('\u001d');
                    } else if (cValue == 30) {
                      upperShift = true;
                    } else {
                      throw BadFormatException.getInstance();
                    }
                    shift = 0;
                    break;
                  // In set 3, the value is offset by 96, or by 224 after an upper shift. For
                  // example, value 1 becomes 'a' (97).
                  case 3:
                    if (upperShift) {
                      cValue += 224;
                      resultString.append((char) cValue);
                      upperShift = false;
                    } else {
                      cValue += 96;
                      resultString.append((char) cValue);
                    }
                    shift = 0;
                    break;
                  default:
                    throw BadFormatException.getInstance();
                }
              }
            } while (bits1.available() > 0);
            break;
          }
          // Same structure as the previous segment, but basic and shift-2 values map through the
          // text tables.
          case 3: {
            int[] cValues = new int[3];
            boolean upperShift = false;
            int shift = 0;
            do {
              if (bits1.available() == 8) {
                break;
              }
              int firstByte = bits1.readBits(8);
              if (firstByte == 254) {
                break;
              }
              DataMatrixTables.parseTwoBytes(firstByte, bits1.readBits(8), cValues);
              for (int i = 0; i < 3; i++) {
                int cValue = cValues[i];
                switch (shift) {
                  case 0:
                    if (cValue < 3) {
                      shift = cValue + 1;
                    } else {
                      if (cValue >= 40) {
                        throw BadFormatException.getInstance();
                      }
                      int textChar = DataMatrixTables.textBasicChars[cValue];
                      if (upperShift) {
                        textChar += 128;
                        resultString.append((char) textChar);
                        upperShift = false;
                      } else {
                        resultString.append((char) textChar);
                      }
                    }
                    break;
                  case 1:
                    if (upperShift) {
                      cValue += 128;
                      resultString.append((char) cValue);
                      upperShift = false;
                    } else {
                      resultString.append((char) cValue);
                    }
                    shift = 0;
                    break;
                  case 2:
                    if (cValue < 27) {
                      int textChar = DataMatrixTables.textShift2Chars[cValue];
                      if (upperShift) {
                        textChar += 128;
                        resultString.append((char) textChar);
                        upperShift = false;
                      } else {
                        resultString.append((char) textChar);
                      }
                    } else if (cValue == 27) {
                      symbolSequence.add(resultString.toString().length());
                      resultString.append('\u001d');
                    } else if (cValue == 30) {
                      upperShift = true;
                    } else {
                      throw BadFormatException.getInstance();
                    }
                    shift = 0;
                    break;
                  case 3: {
                    // Shift set 3 here uses textShift3Chars, so only values below 32 are valid.
                    if (cValue >= 32) {
                      throw BadFormatException.getInstance();
                    }
                    int textChar = DataMatrixTables.textShift3Chars[cValue];
                    if (upperShift) {
                      textChar += 128;
                      resultString.append((char) textChar);
                      upperShift = false;
                    } else {
                      resultString.append((char) textChar);
                    }
                    shift = 0;
                    break;
                  }
                  default:
                    throw BadFormatException.getInstance();
                }
              }
            } while (bits1.available() > 0);
            break;
          }
          // Every value maps to one character with no shift state. Values 0 to 3 map to fixed
          // characters, 4 to 13 add 44 (4 becomes '0') and 14 to 39 add 51 (14 becomes 'A'); 40 or
          // more is invalid.
          case 4: {
            int[] cValues = new int[3];
            do {
              if (bits1.available() == 8) {
                break;
              }
              int firstByte = bits1.readBits(8);
              if (firstByte == 254) {
                break;
              }
              DataMatrixTables.parseTwoBytes(firstByte, bits1.readBits(8), cValues);
              for (int i = 0; i < 3; i++) {
                int cValue = cValues[i];
                switch (cValue) {
                  case 0:
                    resultString.append('\r');
                    break;
                  case 1:
                    resultString.append('*');
                    break;
                  case 2:
                    resultString.append('>');
                    break;
                  case 3:
                    resultString.append(' ');
                    break;
                  default:
                    if (cValue < 14) {
                      resultString.append((char) (cValue + 44));
                    } else {
                      if (cValue >= 40) {
                        throw BadFormatException.getInstance();
                      }
                      resultString.append((char) (cValue + 51));
                    }
                    break;
                }
              }
            } while (bits1.available() > 0);
            break;
          }
          case 5:
            // Values are read as 6-bit groups, four at a time, while more than 16 bits remain.
            while (bits1.available() > 16) {
              for (int i = 0; i < 4; i++) {
                int edifactValue = bits1.readBits(6);
                // Value 31 ends the segment. The reader skips to the next byte boundary so that
                // single-byte decoding resumes aligned.
                if (edifactValue == 31) {
                  // Unlatch: skip to the next byte boundary
                  int bitsLeft = 8 - bits1.bitOffset;
                  if (bitsLeft != 8) {
                    bits1.readBits(bitsLeft);
                  }
                  break modeSwitch;
                }
                // Values without bit 0x20 get 0x40 added, so 1 becomes 'A' (65), while 32 stays a
                // space.
                if ((edifactValue & 0x20) == 0) {
                  edifactValue |= 0x40;
                }
                resultString.append((char) edifactValue);
              }
              if (bits1.available() <= 0) {
                break;
              }
            }
            break;
          case 6: {
            // Positions are byteOffset plus 1, so the length byte is unrandomized with its own
            // position and each data byte with the position that follows.
            int offset = bits1.byteOffset;
            int firstByte = bits1.readBits(8);
            int codewordPosition = offset + 2;
            int count = DataMatrixTables.unrandomize255(firstByte, offset + 1);
            // A length of 0 means the segment runs to the end of the data. A length of 250 or more
            // uses a second byte: for example, a first value of 251 gives 2 * 250 plus the second
            // value.
            if (count == 0) {
              count = bits1.available() / 8;
            } else if (count >= 250) {
              count -= 249;
              int secondByte = bits1.readBits(8);
              offset += 3;
              count = count * 250 + DataMatrixTables.unrandomize255(secondByte, codewordPosition);
              codewordPosition = offset;
            }
            if (count < 0) {
              throw BadFormatException.getInstance();
            }
            byte[] bytes = new byte[count];
            for (int i = 0; i < count; i++, codewordPosition++) {
              // Running out of data before count bytes are read is a format error.
              if (bits1.available() < 8) {
                throw BadFormatException.getInstance();
              }
              bytes[i] = (byte) DataMatrixTables.unrandomize255(bits1.readBits(8), codewordPosition);
            }
            // The raw bytes are kept as a byte segment and also added to the text as ISO-8859-1.
            byteSegments.add(bytes);
            ((StringBuilder) resultString.primary).append(new String(bytes, StandardCharsets.ISO_8859_1));
            break;
          }
          case 7: {
            if (bits1.available() < 8) {
              throw BadFormatException.getInstance();
            }
            int firstByte = bits1.readBits(8);
            // Values up to 127 give the ECI number minus 1. Any value marks the result as
            // ECI-encoded, which changes the symbology modifier below.
            if (firstByte <= 127) {
              resultString.appendEci(firstByte - 1);
            }
            isEciEncoded = true;
            break;
          }
          default:
            throw BadFormatException.getInstance();
        }
        // Every non-single-byte segment returns to single-byte decoding afterwards.
        mode = 2;
      }
    } while (mode != 1 && bits1.available() > 0);

    // The trailer is written only when non-empty, and pending bytes are flushed first so it
    // follows all decoded text.
    if (resultTrailer.length() > 0) {
      resultString.flushBytes();
      ((StringBuilder) resultString.secondary).append(resultTrailer);
    }

    // Chosen from whether ECI was seen and where group separators fell. For example, without ECI,
    // a separator at position 0 gives 2. With ECI, the same case gives 5, and the no-separator
    // default is 4 instead of 1.
    int symbologyModifier;
    if (isEciEncoded) {
      if (symbolSequence.contains(0) || symbolSequence.contains(4)) {
        symbologyModifier = 5;
      } else if (symbolSequence.contains(1) || symbolSequence.contains(5)) {
        symbologyModifier = 6;
      } else {
        symbologyModifier = 4;
      }
    } else if (symbolSequence.contains(0) || symbolSequence.contains(4)) {
      symbologyModifier = 2;
    } else if (symbolSequence.contains(1) || symbolSequence.contains(5)) {
      symbologyModifier = 3;
    } else {
      symbologyModifier = 1;
    }

    // Null rather than an empty list when no byte segments were decoded.
    ArrayList<byte[]> segments = byteSegments.isEmpty() ? null : byteSegments;

    DecodeOutcome outcome = new DecodeOutcome(resultBytes, resultString.toString(), segments, null, -1, -1, symbologyModifier);

    // Set after construction because the DecodeOutcome constructor does not take the correction
    // count.
    outcome.errorsCorrected = errorsCorrected;
    return outcome;
  }

  @Override
  public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
    // The ActionMenuView's listener is followed to its owning toolbar. The toolbar's menu host
    // helper is tried first, then its own click listener, which reaches a window callback as an
    // options-panel selection.
    MenuItemClickListener listener = ((ActionMenuView)delegate).mOnMenuItemClickListener;
    if (listener != null) {
      Toolbar toolbar = (Toolbar)((CallbackHolder)listener).owner;
      boolean handled;
      if (toolbar.mMenuHostHelper.onMenuItemSelected(item)) {
        handled = true;
      } else {
        ToolbarItemClickListener clickListener = toolbar.mOnMenuItemClickListener;
        handled = clickListener != null
          ? ((ToolbarBarAdapter)((ReedSolomonCorrector)clickListener).target).windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
          : false;
      }
      if (handled) {
        return true;
      }
    }
    // False when no listener is set or when neither handler consumed the item.
    return false;
  }

  @Override
  public void onMenuClosed(MenuModel menu) {
    // The close event is forwarded only when a builder callback is set.
    MenuCallback callback = ((ActionMenuView)delegate).mMenuBuilderCallback;
    if (callback != null) {
      callback.onMenuClosed(menu);
    }
  }

  /**
   * The delegate keeps this sink as its event output until onCancel clears it.
   */
  @Override
  public void onListen(Object arguments, EventEmitter events) {
    ((StreamOwner)delegate).eventSink = events;
  }

  /**
   * After this, the delegate has no sink until the next onListen.
   */
  @Override
  public void onCancel() {
    ((StreamOwner)delegate).eventSink = null;
  }

  @Override
  public void onMethodCall(MethodInvocation call, CallResult result) {
    // Only the "check" method is handled. It replies with a description of the active network's
    // capabilities, and every other method gets notImplemented.
    if ("check".equals(call.method)) {
      ConnectivityManager manager = (ConnectivityManager)((ConnectivityChecker)delegate).connectivityManager;
      ArrayList list = ConnectivityChecker.describeCapabilities(manager.getNetworkCapabilities(manager.getActiveNetwork()));
      ((ReplyResult)result).success(list);
      return;
    }
    ((ReplyResult)result).notImplemented();
  }

  public void notifyPreviewFailed() {
    // running is checked under the decoder's lock, so no other code holding that lock can change
    // it between the check and the send.
    synchronized (((PreviewDecoder)delegate).lock) {
      PreviewDecoder decoder = (PreviewDecoder)delegate;
      if (decoder.running) {
        decoder.resultHandler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
      }
    }
  }

  public DelegatingHolder setUsage2(int usage) {
    // Only USAGE_ASSISTANT is changed, to USAGE_ASSISTANCE_NAVIGATION_GUIDANCE; every other usage
    // is passed through. Returns this for chaining.
    int mapped = usage == AudioAttributes.USAGE_ASSISTANT ? AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE : usage;
    ((AudioAttributes.Builder) delegate).setUsage(mapped);
    return this;
  }

  public DelegatingHolder setUsageInt(int usage) {
    return setUsage2(usage);
  }

  @Override
  public Object collect(ValueCollector collector, ResumeHandle continuation) {
    // The collector is wrapped before it is passed to the source. A suspension marker is returned
    // as is so the caller suspends; any other completion returns the unit value.
    Object flow = ((SourceFlow)delegate).collect(new MappingCollector(collector, 0), continuation);
    if (flow == SuspendMarker.COROUTINE_SUSPENDED) {
      return flow;
    }
    return UnitValue.instance;
  }

  /**
   * Writes a protobuf group: a start-group tag (wire type 3), the message body through the schema,
   * then an end-group tag (wire type 4) with the same field number.
   */
  public void writeMessageField(int fieldNumber, Object message, MessageSchema schema) throws IOException {
    ProtoOutput output = (ProtoOutput)delegate;
    MessageBase value = (MessageBase)message;
    output.writeTag(fieldNumber, 3);
    schema.writeTo(value, output.writer);
    output.writeTag(fieldNumber, 4);
  }

  /**
   * kind selects the delegate. 6 gives an audio builder, 7 a copy-on-write list, 17 the
   * Reed–Solomon corrector decodeMatrix needs, 21 a shared sentinel and 23 a hash map. Any other
   * value builds a composite message-info source.
   */
  public DelegatingHolder(int kind) {
    switch (kind) {
      case 6:
        delegate = new AudioAttributes.Builder();
        return;
      case 7:
        delegate = new CopyOnWriteArrayList<>();
        return;
      case 17: {
        delegate = new ReedSolomonCorrector(GaloisField.dataMatrixField, 9);
        return;
      }
      case 21:
        delegate = Sentinels.empty;
        return;
      case 23:
        delegate = new HashMap<>();
        return;
      default: {
        MessageInfoSource descriptorFactory;
        try {
          // Loaded by reflection through its static getInstance. Any failure, such as the class
          // being absent, falls back to fallbackFactory instead of throwing.
          descriptorFactory = (MessageInfoSource) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
            .getDeclaredMethod("getInstance", null).invoke(null, null);
        } catch (Exception e) {
          descriptorFactory = fallbackFactory;
        }
        // The generated factory is listed before the descriptor-based one.
        MessageInfoSource[] factories = {InfoFactory.generatedFactory, descriptorFactory};
        CompositeInfoSource composite = new CompositeInfoSource();
        composite.factories = factories;
        delegate = composite;
        return;
      }
    }
  }

  public DelegatingHolder(KeysetBuilder builder) {
    Context context = builder.context;
    String keysetName = (String) builder.keysetName;
    String prefFileName = (String) builder.prefFileName;
    // keysetName is required, while a null prefFileName selects the default shared preferences
    // instead of a named private file.
    if (keysetName == null) {
      throw new IllegalArgumentException("keysetName cannot be null");
    }
    Context appContext = context.getApplicationContext();
    // The editor is opened but not kept.
    if (prefFileName == null) {
      PreferenceManager.getDefaultSharedPreferences(appContext).edit();
    } else {
      appContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
    }

    // The delegate is the builder's keyset manager, cast to CallbackHolder.
    this.delegate = (CallbackHolder) builder.keysetManager;
  }

  /**
   * Leaves delegate null. getInstance uses this constructor, so every delegate-casting method on
   * that instance fails until a delegate is assigned.
   */
  public DelegatingHolder() {

  }
}
