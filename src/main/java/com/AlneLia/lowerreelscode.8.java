package com.AlneLia;

import anywheresoftware.b4a.BA;

public class lowerreelscode {

    private static lowerreelscode mostCurrent = new lowerreelscode();

    // Keeps the best line win of three groups of reel-symbol combinations and
    // sets the feature index when that win equals one of the feature payouts.
    public static String _calculatereelwin(BA ba) throws Exception {
        // The ten triples here are every way to pick one symbol number from each reel so that the
        // three numbers add up to 6, for example 1+1+4, 2+2+2 or 4+1+1.
        double win = _pickhighervalue(ba, 0.0, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol4));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol2, mostCurrent.lowerReelsModule.rightReelSymbol3));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol2, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol3));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol3, mostCurrent.lowerReelsModule.rightReelSymbol2));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol3, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol2));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol2, mostCurrent.lowerReelsModule.middleReelSymbol2, mostCurrent.lowerReelsModule.rightReelSymbol2));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol4, mostCurrent.lowerReelsModule.rightReelSymbol1));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol2, mostCurrent.lowerReelsModule.middleReelSymbol3, mostCurrent.lowerReelsModule.rightReelSymbol1));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol3, mostCurrent.lowerReelsModule.middleReelSymbol2, mostCurrent.lowerReelsModule.rightReelSymbol1));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol4, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol1));
        mostCurrent.lowerReelsModule.finalWin = win;

        // Restarting from 0.0 keeps this group independent of the first. Its six triples are every
        // pick adding up to 5, for example 1+1+3 or 2+2+1.
        win = _pickhighervalue(ba, 0.0, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol3));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol2, mostCurrent.lowerReelsModule.rightReelSymbol2));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol2, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol2));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol3, mostCurrent.lowerReelsModule.rightReelSymbol1));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol2, mostCurrent.lowerReelsModule.middleReelSymbol2, mostCurrent.lowerReelsModule.rightReelSymbol1));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol3, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol1));
        mostCurrent.lowerReelsModule.highestWin = win;

        // The three triples here are every pick adding up to 4: 1+1+2, 1+2+1 and 2+1+1.
        win = _pickhighervalue(ba, 0.0, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol2));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol1, mostCurrent.lowerReelsModule.middleReelSymbol2, mostCurrent.lowerReelsModule.rightReelSymbol1));
        win = _pickhighervalue(ba, win, _calculateline(ba, mostCurrent.lowerReelsModule.leftReelSymbol2, mostCurrent.lowerReelsModule.middleReelSymbol1, mostCurrent.lowerReelsModule.rightReelSymbol1));
        mostCurrent.lowerReelsModule.totalWin = win;

        // totalWin must be folded into highestWin before highestWin is folded into finalWin. Only
        // in this order does finalWin end up as the largest result of all three groups. Afterwards
        // highestWin holds the larger of the second and third groups, not the second group alone.
        if (mostCurrent.lowerReelsModule.totalWin > mostCurrent.lowerReelsModule.highestWin) {
            mostCurrent.lowerReelsModule.highestWin = mostCurrent.lowerReelsModule.totalWin;
        }
        if (mostCurrent.lowerReelsModule.highestWin > mostCurrent.lowerReelsModule.finalWin) {
            mostCurrent.lowerReelsModule.finalWin = mostCurrent.lowerReelsModule.highestWin;
        }

        // The payout checks use exact double equality, so finalWin must match a constant exactly.
        // They run in order, so if two payout constants are equal, the lower feature index is set.
        if (mostCurrent.lowerReelsModule.finalWin == mostCurrent.lowerReelsModule.PAYOUT_FS_5X) {
            mostCurrent.lowerReelsModule.featureIndex = 1;
            mostCurrent.lowerReelsModule.featureHit = true;
        } else if (mostCurrent.lowerReelsModule.finalWin == mostCurrent.lowerReelsModule.PAYOUT_FS_40COINS) {
            mostCurrent.lowerReelsModule.featureIndex = 2;
            mostCurrent.lowerReelsModule.featureHit = true;
        } else if (mostCurrent.lowerReelsModule.finalWin == mostCurrent.lowerReelsModule.PAYOUT_FS_20COINS) {
            mostCurrent.lowerReelsModule.featureIndex = 3;
            mostCurrent.lowerReelsModule.featureHit = true;
        } else if (mostCurrent.lowerReelsModule.finalWin == mostCurrent.lowerReelsModule.PAYOUT_FS_30X) {
            mostCurrent.lowerReelsModule.featureIndex = 4;
            mostCurrent.lowerReelsModule.featureHit = true;
        } else if (mostCurrent.lowerReelsModule.finalWin == mostCurrent.lowerReelsModule.PAYOUT_FS_10COINS) {
            mostCurrent.lowerReelsModule.featureIndex = 5;
            mostCurrent.lowerReelsModule.featureHit = true;
        } else {
            // Both fields are reset on every call, so a feature hit from an earlier spin does not
            // carry over.
            mostCurrent.lowerReelsModule.featureIndex = 0;
            mostCurrent.lowerReelsModule.featureHit = false;
        }
        // The method always returns an empty string. Its results are left in the lowerReelsModule
        // fields.
        return "";
    }
}
