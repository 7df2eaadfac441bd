package com.AlneLia;

import anywheresoftware.b4a.BA;

public class lowerreelscode {
    /**
     * All reads and writes in this class go through this one static instance, so every call shares
     * the same lowerReelsModule fields.
     */
    private static lowerreelscode mostCurrent = new lowerreelscode();

    // Sets the four reel results from a fixed table for each state from 1 to 20; other states leave them unchanged.
    public static String setReelStops(BA ba) throws Exception {
        // switchObjectToInt gives the position of the matching value in the list, not the value
        // itself, so case N handles state N+1. Reordering or removing listed values shifts every
        // case below it. Only reel 1's previous state is read, yet it picks all four results.
        switch (BA.switchObjectToInt(mostCurrent.lowerReelsModule._reel1prevstate,(byte)1, (byte)2, (byte)3,
                (byte)4, (byte)5, (byte)6, (byte)7, (byte)8, (byte)9, (byte)10,
                (byte)11, (byte)12, (byte)13, (byte)14, (byte)15,
                (byte)16, (byte)17, (byte)18, (byte)19, (byte)20)) {
            // Position 0, so this row is state 1.
            case 0:
                // Every result in this table lies between 1 and 5. A new row outside that range
                // may not match what readers of these fields expect.
                mostCurrent.lowerReelsModule._reel1result = (int) (2);
                mostCurrent.lowerReelsModule._reel2result = (int) (3);
                mostCurrent.lowerReelsModule._reel3result = (int) (2);
                mostCurrent.lowerReelsModule._reel4result = (int) (4);
                break;
            case 1:
                mostCurrent.lowerReelsModule._reel1result = (int) (5);
                mostCurrent.lowerReelsModule._reel2result = (int) (2);
                mostCurrent.lowerReelsModule._reel3result = (int) (3);
                mostCurrent.lowerReelsModule._reel4result = (int) (2);
                break;
            case 2:
                mostCurrent.lowerReelsModule._reel1result = (int) (3);
                mostCurrent.lowerReelsModule._reel2result = (int) (5);
                mostCurrent.lowerReelsModule._reel3result = (int) (2);
                mostCurrent.lowerReelsModule._reel4result = (int) (3);
                break;
            case 3:
                mostCurrent.lowerReelsModule._reel1result = (int) (1);
                mostCurrent.lowerReelsModule._reel2result = (int) (3);
                mostCurrent.lowerReelsModule._reel3result = (int) (5);
                mostCurrent.lowerReelsModule._reel4result = (int) (2);
                break;
            case 4:
                mostCurrent.lowerReelsModule._reel1result = (int) (2);
                mostCurrent.lowerReelsModule._reel2result = (int) (1);
                mostCurrent.lowerReelsModule._reel3result = (int) (3);
                mostCurrent.lowerReelsModule._reel4result = (int) (5);
                break;
            case 5:
                mostCurrent.lowerReelsModule._reel1result = (int) (4);
                mostCurrent.lowerReelsModule._reel2result = (int) (2);
                mostCurrent.lowerReelsModule._reel3result = (int) (1);
                mostCurrent.lowerReelsModule._reel4result = (int) (3);
                break;
            case 6:
                mostCurrent.lowerReelsModule._reel1result = (int) (3);
                mostCurrent.lowerReelsModule._reel2result = (int) (4);
                mostCurrent.lowerReelsModule._reel3result = (int) (2);
                mostCurrent.lowerReelsModule._reel4result = (int) (1);
                break;
            case 7:
                mostCurrent.lowerReelsModule._reel1result = (int) (2);
                mostCurrent.lowerReelsModule._reel2result = (int) (3);
                mostCurrent.lowerReelsModule._reel3result = (int) (4);
                mostCurrent.lowerReelsModule._reel4result = (int) (2);
                break;
            case 8:
                mostCurrent.lowerReelsModule._reel1result = (int) (1);
                mostCurrent.lowerReelsModule._reel2result = (int) (2);
                mostCurrent.lowerReelsModule._reel3result = (int) (3);
                mostCurrent.lowerReelsModule._reel4result = (int) (4);
                break;
            case 9:
                mostCurrent.lowerReelsModule._reel1result = (int) (5);
                mostCurrent.lowerReelsModule._reel2result = (int) (1);
                mostCurrent.lowerReelsModule._reel3result = (int) (2);
                mostCurrent.lowerReelsModule._reel4result = (int) (3);
                break;
            case 10:
                mostCurrent.lowerReelsModule._reel1result = (int) (3);
                mostCurrent.lowerReelsModule._reel2result = (int) (5);
                mostCurrent.lowerReelsModule._reel3result = (int) (1);
                mostCurrent.lowerReelsModule._reel4result = (int) (2);
                break;
            case 11:
                mostCurrent.lowerReelsModule._reel1result = (int) (1);
                mostCurrent.lowerReelsModule._reel2result = (int) (3);
                mostCurrent.lowerReelsModule._reel3result = (int) (5);
                mostCurrent.lowerReelsModule._reel4result = (int) (1);
                break;
            // States 13 and 14 (cases 12 and 13) hold the same rows as states 5 and 6 (cases 4 and
            // 5).
            case 12:
                mostCurrent.lowerReelsModule._reel1result = (int) (2);
                mostCurrent.lowerReelsModule._reel2result = (int) (1);
                mostCurrent.lowerReelsModule._reel3result = (int) (3);
                mostCurrent.lowerReelsModule._reel4result = (int) (5);
                break;
            case 13:
                mostCurrent.lowerReelsModule._reel1result = (int) (4);
                mostCurrent.lowerReelsModule._reel2result = (int) (2);
                mostCurrent.lowerReelsModule._reel3result = (int) (1);
                mostCurrent.lowerReelsModule._reel4result = (int) (3);
                break;
            case 14:
                mostCurrent.lowerReelsModule._reel1result = (int) (2);
                mostCurrent.lowerReelsModule._reel2result = (int) (4);
                mostCurrent.lowerReelsModule._reel3result = (int) (2);
                mostCurrent.lowerReelsModule._reel4result = (int) (1);
                break;
            case 15:
                mostCurrent.lowerReelsModule._reel1result = (int) (3);
                mostCurrent.lowerReelsModule._reel2result = (int) (2);
                mostCurrent.lowerReelsModule._reel3result = (int) (4);
                mostCurrent.lowerReelsModule._reel4result = (int) (2);
                break;
            // States 17 to 20 (cases 16 to 19) repeat the rows of states 1 to 4 exactly. Changing
            // one copy without the other makes those states diverge.
            case 16:
                mostCurrent.lowerReelsModule._reel1result = (int) (2);
                mostCurrent.lowerReelsModule._reel2result = (int) (3);
                mostCurrent.lowerReelsModule._reel3result = (int) (2);
                mostCurrent.lowerReelsModule._reel4result = (int) (4);
                break;
            case 17:
                mostCurrent.lowerReelsModule._reel1result = (int) (5);
                mostCurrent.lowerReelsModule._reel2result = (int) (2);
                mostCurrent.lowerReelsModule._reel3result = (int) (3);
                mostCurrent.lowerReelsModule._reel4result = (int) (2);
                break;
            case 18:
                mostCurrent.lowerReelsModule._reel1result = (int) (3);
                mostCurrent.lowerReelsModule._reel2result = (int) (5);
                mostCurrent.lowerReelsModule._reel3result = (int) (2);
                mostCurrent.lowerReelsModule._reel4result = (int) (3);
                break;
            // Last listed value, state 20, is position 19. A state added to the list above needs
            // its case after this one.
            case 19:
                mostCurrent.lowerReelsModule._reel1result = (int) (1);
                mostCurrent.lowerReelsModule._reel2result = (int) (3);
                mostCurrent.lowerReelsModule._reel3result = (int) (5);
                mostCurrent.lowerReelsModule._reel4result = (int) (2);
                break;
        }
        // The result is always an empty string. Only the four fields written above carry the
        // outcome.
        return "";
    }
}
