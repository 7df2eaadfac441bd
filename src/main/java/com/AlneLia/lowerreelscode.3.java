package com.AlneLia;

import anywheresoftware.b4a.BA;

/**
 * Holds a fixed table of offsets for reels 2 to 5, chosen by the last index. Reel 1 never gets an
 * offset here, and every value in the table lies between 1 and 5.
 */
public class lowerreelscode {

	/**
	 * A single shared instance that the static method uses to reach the module's fields.
	 */
	private static lowerreelscode mostCurrent = new lowerreelscode();

    // Sets the offsets of reels 2 to 5 for the current index (1 to 20)
    public static String arrangeReels(BA ba) throws Exception {
        // switchObjectToInt returns the position of the matching value in the list, not the value
        // itself, so each case number is the index minus one. When nothing matches it returns -1,
        // which falls to default.
        switch (BA.switchObjectToInt(mostCurrent.lowerReelsModule._lastindex, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6,
                (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 11, (byte) 12, (byte) 13, (byte) 14, (byte) 15,
                (byte) 16, (byte) 17, (byte) 18, (byte) 19, (byte) 20)) {
            // Index 1. For example, _lastindex 5 lands on case 4 and gives offsets 1, 3, 2, 5.
            case 0:
                mostCurrent.lowerReelsModule._reel2offset = 1;
                mostCurrent.lowerReelsModule._reel3offset = 2;
                mostCurrent.lowerReelsModule._reel4offset = 1;
                mostCurrent.lowerReelsModule._reel5offset = 4;
                break;
            case 1:
                mostCurrent.lowerReelsModule._reel2offset = 5;
                mostCurrent.lowerReelsModule._reel3offset = 1;
                mostCurrent.lowerReelsModule._reel4offset = 2;
                mostCurrent.lowerReelsModule._reel5offset = 1;
                break;
            case 2:
                mostCurrent.lowerReelsModule._reel2offset = 2;
                mostCurrent.lowerReelsModule._reel3offset = 5;
                mostCurrent.lowerReelsModule._reel4offset = 1;
                mostCurrent.lowerReelsModule._reel5offset = 2;
                break;
            case 3:
                mostCurrent.lowerReelsModule._reel2offset = 3;
                mostCurrent.lowerReelsModule._reel3offset = 2;
                mostCurrent.lowerReelsModule._reel4offset = 5;
                mostCurrent.lowerReelsModule._reel5offset = 1;
                break;
            case 4:
                mostCurrent.lowerReelsModule._reel2offset = 1;
                mostCurrent.lowerReelsModule._reel3offset = 3;
                mostCurrent.lowerReelsModule._reel4offset = 2;
                mostCurrent.lowerReelsModule._reel5offset = 5;
                break;
            case 5:
                mostCurrent.lowerReelsModule._reel2offset = 4;
                mostCurrent.lowerReelsModule._reel3offset = 1;
                mostCurrent.lowerReelsModule._reel4offset = 3;
                mostCurrent.lowerReelsModule._reel5offset = 2;
                break;
            case 6:
                mostCurrent.lowerReelsModule._reel2offset = 2;
                mostCurrent.lowerReelsModule._reel3offset = 4;
                mostCurrent.lowerReelsModule._reel4offset = 1;
                mostCurrent.lowerReelsModule._reel5offset = 3;
                break;
            case 7:
                mostCurrent.lowerReelsModule._reel2offset = 3;
                mostCurrent.lowerReelsModule._reel3offset = 2;
                mostCurrent.lowerReelsModule._reel4offset = 4;
                mostCurrent.lowerReelsModule._reel5offset = 1;
                break;
            case 8:
                mostCurrent.lowerReelsModule._reel2offset = 2;
                mostCurrent.lowerReelsModule._reel3offset = 3;
                mostCurrent.lowerReelsModule._reel4offset = 2;
                mostCurrent.lowerReelsModule._reel5offset = 4;
                break;
            case 9:
                mostCurrent.lowerReelsModule._reel2offset = 5;
                mostCurrent.lowerReelsModule._reel3offset = 2;
                mostCurrent.lowerReelsModule._reel4offset = 3;
                mostCurrent.lowerReelsModule._reel5offset = 2;
                break;
            case 10:
                mostCurrent.lowerReelsModule._reel2offset = 1;
                mostCurrent.lowerReelsModule._reel3offset = 5;
                mostCurrent.lowerReelsModule._reel4offset = 2;
                mostCurrent.lowerReelsModule._reel5offset = 3;
                break;
            case 11:
                mostCurrent.lowerReelsModule._reel2offset = 3;
                mostCurrent.lowerReelsModule._reel3offset = 1;
                mostCurrent.lowerReelsModule._reel4offset = 5;
                mostCurrent.lowerReelsModule._reel5offset = 2;
                break;
            case 12:
                mostCurrent.lowerReelsModule._reel2offset = 2;
                mostCurrent.lowerReelsModule._reel3offset = 3;
                mostCurrent.lowerReelsModule._reel4offset = 1;
                mostCurrent.lowerReelsModule._reel5offset = 5;
                break;
            case 13:
                mostCurrent.lowerReelsModule._reel2offset = 4;
                mostCurrent.lowerReelsModule._reel3offset = 2;
                mostCurrent.lowerReelsModule._reel4offset = 3;
                mostCurrent.lowerReelsModule._reel5offset = 1;
                break;
            case 14:
                mostCurrent.lowerReelsModule._reel2offset = 1;
                mostCurrent.lowerReelsModule._reel3offset = 4;
                mostCurrent.lowerReelsModule._reel4offset = 2;
                mostCurrent.lowerReelsModule._reel5offset = 3;
                break;
            case 15:
                mostCurrent.lowerReelsModule._reel2offset = 2;
                mostCurrent.lowerReelsModule._reel3offset = 1;
                mostCurrent.lowerReelsModule._reel4offset = 4;
                mostCurrent.lowerReelsModule._reel5offset = 2;
                break;
            // Indexes 17 to 20 repeat the offsets of indexes 1 to 4 exactly. Editing one of those
            // rows without its partner breaks that repeat.
            case 16:
                mostCurrent.lowerReelsModule._reel2offset = 1;
                mostCurrent.lowerReelsModule._reel3offset = 2;
                mostCurrent.lowerReelsModule._reel4offset = 1;
                mostCurrent.lowerReelsModule._reel5offset = 4;
                break;
            case 17:
                mostCurrent.lowerReelsModule._reel2offset = 5;
                mostCurrent.lowerReelsModule._reel3offset = 1;
                mostCurrent.lowerReelsModule._reel4offset = 2;
                mostCurrent.lowerReelsModule._reel5offset = 1;
                break;
            case 18:
                mostCurrent.lowerReelsModule._reel2offset = 2;
                mostCurrent.lowerReelsModule._reel3offset = 5;
                mostCurrent.lowerReelsModule._reel4offset = 1;
                mostCurrent.lowerReelsModule._reel5offset = 2;
                break;
            case 19:
                mostCurrent.lowerReelsModule._reel2offset = 3;
                mostCurrent.lowerReelsModule._reel3offset = 2;
                mostCurrent.lowerReelsModule._reel4offset = 5;
                mostCurrent.lowerReelsModule._reel5offset = 1;
                break;
            // Any index outside 1 to 20 leaves all four offsets at whatever they held before,
            // because nothing here resets them.
            default:
                break;
        }
        // The return value is always an empty string, so callers only see the result through the
        // offset fields.
        return "";
    }
}
