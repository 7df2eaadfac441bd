package com.AlneLia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class lowerreelscode {
    private static lowerreelscode mostCurrent = new lowerreelscode();

    // Sets the four reel results from the preset chosen by lastIndex2 (1 to 20); other values leave them unchanged.
    public static String applyReelConfig(BA ba) throws Exception {
        // switchObjectToInt gives the zero-based place of lastIndex2 in the list, so case 0 is
        // preset 1 and case n is preset n+1. No match gives -1, which hits no case.
        switch (BA.switchObjectToInt(mostCurrent.lowerReelsModule.lastIndex2, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 11, (byte) 12, (byte) 13, (byte) 14, (byte) 15, (byte) 16, (byte) 17, (byte) 18, (byte) 19, (byte) 20)) {
            case 0:
                mostCurrent.lowerReelsModule.reel3Result = 3;
                mostCurrent.lowerReelsModule.reel4Result = 1;
                mostCurrent.lowerReelsModule.reel5Result = 3;
                mostCurrent.lowerReelsModule.reel6Result = 4;
                break;
            case 1:
                mostCurrent.lowerReelsModule.reel3Result = 5;
                mostCurrent.lowerReelsModule.reel4Result = 3;
                mostCurrent.lowerReelsModule.reel5Result = 1;
                mostCurrent.lowerReelsModule.reel6Result = 3;
                break;
            case 2:
                mostCurrent.lowerReelsModule.reel3Result = 1;
                mostCurrent.lowerReelsModule.reel4Result = 5;
                mostCurrent.lowerReelsModule.reel5Result = 3;
                mostCurrent.lowerReelsModule.reel6Result = 1;
                break;
            case 3:
                mostCurrent.lowerReelsModule.reel3Result = 3;
                mostCurrent.lowerReelsModule.reel4Result = 1;
                mostCurrent.lowerReelsModule.reel5Result = 5;
                mostCurrent.lowerReelsModule.reel6Result = 3;
                break;
            case 4:
                mostCurrent.lowerReelsModule.reel3Result = 1;
                mostCurrent.lowerReelsModule.reel4Result = 3;
                mostCurrent.lowerReelsModule.reel5Result = 1;
                mostCurrent.lowerReelsModule.reel6Result = 5;
                break;
            case 5:
                mostCurrent.lowerReelsModule.reel3Result = 4;
                mostCurrent.lowerReelsModule.reel4Result = 1;
                mostCurrent.lowerReelsModule.reel5Result = 3;
                mostCurrent.lowerReelsModule.reel6Result = 1;
                break;
            case 6:
                mostCurrent.lowerReelsModule.reel3Result = 2;
                mostCurrent.lowerReelsModule.reel4Result = 4;
                mostCurrent.lowerReelsModule.reel5Result = 1;
                mostCurrent.lowerReelsModule.reel6Result = 3;
                break;
            case 7:
                mostCurrent.lowerReelsModule.reel3Result = 3;
                mostCurrent.lowerReelsModule.reel4Result = 2;
                mostCurrent.lowerReelsModule.reel5Result = 4;
                mostCurrent.lowerReelsModule.reel6Result = 1;
                break;
            case 8:
                mostCurrent.lowerReelsModule.reel3Result = 2;
                mostCurrent.lowerReelsModule.reel4Result = 3;
                mostCurrent.lowerReelsModule.reel5Result = 2;
                mostCurrent.lowerReelsModule.reel6Result = 4;
                break;
            case 9:
                mostCurrent.lowerReelsModule.reel3Result = 5;
                mostCurrent.lowerReelsModule.reel4Result = 2;
                mostCurrent.lowerReelsModule.reel5Result = 3;
                mostCurrent.lowerReelsModule.reel6Result = 2;
                break;
            case 10:
                mostCurrent.lowerReelsModule.reel3Result = 2;
                mostCurrent.lowerReelsModule.reel4Result = 5;
                mostCurrent.lowerReelsModule.reel5Result = 2;
                mostCurrent.lowerReelsModule.reel6Result = 3;
                break;
            case 11:
                mostCurrent.lowerReelsModule.reel3Result = 3;
                mostCurrent.lowerReelsModule.reel4Result = 2;
                mostCurrent.lowerReelsModule.reel5Result = 5;
                mostCurrent.lowerReelsModule.reel6Result = 2;
                break;
            case 12:
                mostCurrent.lowerReelsModule.reel3Result = 1;
                mostCurrent.lowerReelsModule.reel4Result = 3;
                mostCurrent.lowerReelsModule.reel5Result = 2;
                mostCurrent.lowerReelsModule.reel6Result = 5;
                break;
            case 13:
                mostCurrent.lowerReelsModule.reel3Result = 4;
                mostCurrent.lowerReelsModule.reel4Result = 1;
                mostCurrent.lowerReelsModule.reel5Result = 3;
                mostCurrent.lowerReelsModule.reel6Result = 2;
                break;
            case 14:
                mostCurrent.lowerReelsModule.reel3Result = 3;
                mostCurrent.lowerReelsModule.reel4Result = 4;
                mostCurrent.lowerReelsModule.reel5Result = 1;
                mostCurrent.lowerReelsModule.reel6Result = 3;
                break;
            case 15:
                mostCurrent.lowerReelsModule.reel3Result = 1;
                mostCurrent.lowerReelsModule.reel4Result = 3;
                mostCurrent.lowerReelsModule.reel5Result = 4;
                mostCurrent.lowerReelsModule.reel6Result = 1;
                break;
            case 16:
                // Presets 17 to 20 (cases 16 to 19) hold the same four values as presets 1 to 4,
                // so an edit to one of these presets leaves its twin as it was.
                mostCurrent.lowerReelsModule.reel3Result = 3;
                mostCurrent.lowerReelsModule.reel4Result = 1;
                mostCurrent.lowerReelsModule.reel5Result = 3;
                mostCurrent.lowerReelsModule.reel6Result = 4;
                break;
            case 17:
                mostCurrent.lowerReelsModule.reel3Result = 5;
                mostCurrent.lowerReelsModule.reel4Result = 3;
                mostCurrent.lowerReelsModule.reel5Result = 1;
                mostCurrent.lowerReelsModule.reel6Result = 3;
                break;
            case 18:
                mostCurrent.lowerReelsModule.reel3Result = 1;
                mostCurrent.lowerReelsModule.reel4Result = 5;
                mostCurrent.lowerReelsModule.reel5Result = 3;
                mostCurrent.lowerReelsModule.reel6Result = 1;
                break;
            case 19:
                mostCurrent.lowerReelsModule.reel3Result = 3;
                mostCurrent.lowerReelsModule.reel4Result = 1;
                mostCurrent.lowerReelsModule.reel5Result = 5;
                mostCurrent.lowerReelsModule.reel6Result = 3;
                break;
        }
        // The result is always the empty string. Callers get their data only through the four reel
        // fields.
        return "";
    }

    /**
     * Returns 0 when the setting is absent. The text is parsed as a double and truncated, so
     * "12.7" gives 12, and values beyond the int range saturate. Text that is not numeric throws
     * NumberFormatException.
     */
    public static int getUniqueInstallId(BA ba) throws Exception {
        return (int) Double.parseDouble(mostCurrent.stateManager.getSetting(ba, "UniqueInstallID", "0"));
    }

    // Picks random positions on the given reel until one shows the wanted symbol.
    public static byte findReelPosition(BA ba, byte index, byte value) throws Exception {
        // Rnd excludes its upper bound, so positions run from 1 to 16. The first draw sits outside
        // the loops so that a hit on the first try returns at once.
        byte position = (byte) Common.Rnd(1, 17);
        if (index == 1) {
            while (symbolTableA(ba, position) != value) {
                position = (byte) Common.Rnd(1, 17);
            }
        } else if (index == 2) {
            while (symbolTableB(ba, position) != value) {
                position = (byte) Common.Rnd(1, 17);
            }
        } else {
            while (symbolTableC(ba, position) != value) {
                position = (byte) Common.Rnd(1, 17);
            }
        }
        Common.LogImpl("89764890", "Reel " + BA.NumberToString(index) + " : TempPosition " + BA.NumberToString(position), 0);
        return position;
    }
}
