/*
 * Decides, and sometimes arranges, the results of a three-reel game whose reels each show four
 * rows, keeping the game state in fields of lowerreels and starter rather than in this class. A
 * reel's stop picks its four row symbols from a fixed table in setReel1Symbols to setReel3Symbols,
 * scoreMatchedSymbol prices one three-symbol line, and _calculatereelwin keeps the best of
 * nineteen lines. shouldAcceptReel, computeOutcome and checkPaylineHit accept or refuse a result
 * with random rolls whose odds depend on the balance, the prize tiers, the held reels and a stored
 * result code. setupSpin works the other way, searching the symbolTable functions for stops that
 * show a chosen symbol. The row setters must run before any scoring, and prizePosition, streakWin,
 * winSymbol, the result code and the tick counters carry state from one call to the next.
 */
package com.AlneLia;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class lowerreelscode {
	/**
	 * The static methods reach the other modules through this one shared instance, so its module
	 * fields must be set before any method here that reads them is called.
	 */
	private static lowerreelscode mostCurrent = new lowerreelscode();
	/**
	 * Set by computeOutcome to the stop found for a result-code 2 match, and reset to 0 at the
	 * start of every computeOutcome call.
	 */
	public static byte prizePosition = 0;
	/**
	 * Holds the credit computeOutcome granted on its result-code 2 path, or 0 when that path
	 * refused; no other path writes it.
	 */
	public static int streakWin = 0;
	/**
	 * Written by checkPaylineHit and read by setupSpin, so setupSpin sees the symbol of the last
	 * accepted payline hit, or 0.
	 */
	public static byte winSymbol = 0;
	public Common __c = null;
	public com.AlneLia.main mainModule = null;
	public com.AlneLia.lowerreels lowerReelsModule = null;
	public com.AlneLia.starter starterModule = null;
	public com.AlneLia.statemanager stateManager = null;
	public com.AlneLia.saveonlinerecords saveOnlineRecords = null;
	public com.AlneLia.httputils2service httpUtils2Service = null;

	/**
	 * Always throws, so no instance can be obtained through this method; callers work only through
	 * the static members.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Decides whether a reel result may stand for the given reel index, returning true to accept
	 * it. A higher index loosens the odds: past 20 most tiers roll more kindly, past 30 many
	 * accept outright, and past 50 the lowest tier always accepts. For example, a no-hold
	 * symbol5Prize win with the balance at or under twice that prize is accepted one time in 2 at
	 * index 25 and one time in 4 at index 10.
	 */
	public static boolean shouldAcceptReel(BA ba, int _reelindex) throws Exception {
		// The three setters must run first, because scoring reads the row fields they write from
		// each reel's stop.
		setReel1Symbols(ba);
		setReel2Symbols(ba);
		setReel3Symbols(ba);
		// The line win is recorded before _calculatereelwin and before any return, so even a
		// rejected result leaves it set.
		int _linewin = scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol1);
		mostCurrent.lowerReelsModule._currentlinewin = _linewin;
		// _calculatereelwin calls scoreMatchedSymbol many times and each call clears the feature
		// flags, so the flags left afterwards come from the last line it scores, not from the top
		// row scored just above.
		_calculatereelwin(ba);
		// A line win at or below lowThreshold is accepted at once; with a threshold of 0 or more
		// this covers every line with no win.
		if (_linewin <= mostCurrent.starterModule.lowThreshold) {
			return true;
		}
		// Past the first test the line win is above lowThreshold, so the greater-or-equal parts
		// here and in the next test always hold and only the held flags decide the branch.
		if (_linewin >= mostCurrent.starterModule.lowThreshold && mostCurrent.lowerReelsModule._reel1held && mostCurrent.lowerReelsModule._reel2held && mostCurrent.lowerReelsModule._reel3held) {
			// With all three reels held the result is accepted and _reelsstopped is set, which
			// computeOutcome checks before granting a regular win.
			mostCurrent.lowerReelsModule._reelsstopped = true;
			return true;
		}
		if (_linewin >= mostCurrent.starterModule.lowThreshold && !mostCurrent.lowerReelsModule._reel1held && !mostCurrent.lowerReelsModule._reel2held && !mostCurrent.lowerReelsModule._reel3held) {
			// No reel held
			if (!(_linewin >= mostCurrent.lowerReelsModule._balance)) {
				// A balance under twice symbol1Prize also skips every tier and ends in the refusal
				// below, whatever the line win is.
				if (!(mostCurrent.lowerReelsModule._balance < mostCurrent.lowerReelsModule.symbol1Prize * 2)) {
					// Tiers are tested in this order, and the first one the line win reaches decides.
					// Reordering them changes which odds apply.
					if (_linewin >= mostCurrent.lowerReelsModule.symbol5Prize) {
						// The odds only apply when the balance is at most twice this tier's prize
						// and the index is 30 or below; otherwise the win is accepted. With index
						// 21 to 30, Rnd(1, 3) draws 1 or 2, so one time in 2.
						if (!(mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule.symbol5Prize * 2) && _reelindex <= 30) {
							if (_reelindex > 20) {
								if (Common.Rnd(1, 3) == 1) {
									mostCurrent.lowerReelsModule._currentlinewin = _linewin;
									return true;
								}
								return false;
							}
							// For index 20 or below, Rnd(1, 5) draws 1 to 4, so the win is
							// accepted one time in 4.
							if (Common.Rnd(1, 5) == 1) {
								mostCurrent.lowerReelsModule._currentlinewin = _linewin;
								return true;
							}
							return false;
						}
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					// The symbol2Prize tier is only reached when the line win is below
					// symbol5Prize, since the tier above returned on every path.
					if (_linewin >= mostCurrent.lowerReelsModule.symbol2Prize) {
						// Same shape as the tier above: index 21 to 30 gives one time in 2, and
						// index 20 or below gives Rnd(1, 4), which draws 1 to 3, so one time in 3.
						if (!(mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule.symbol2Prize * 2) && _reelindex <= 30) {
							if (_reelindex > 20) {
								if (Common.Rnd(1, 3) == 1) {
									mostCurrent.lowerReelsModule._currentlinewin = _linewin;
									return true;
								}
								return false;
							}
							if (Common.Rnd(1, 4) == 1) {
								mostCurrent.lowerReelsModule._currentlinewin = _linewin;
								return true;
							}
							return false;
						}
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					// Unlike the two tiers above, a rich balance or an index above 30 does not
					// accept outright here; it still rolls Rnd(1, 3), one time in 2.
					if (_linewin >= mostCurrent.lowerReelsModule.symbol4Prize) {
						if (!(mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule.symbol4Prize * 2) && _reelindex <= 30) {
							if (_reelindex > 20) {
								// Index 21 to 30 rolls Rnd(1, 5), one time in 4, and index 20 or
								// below rolls Rnd(1, 7), which draws 1 to 6, so one time in 6.
								if (Common.Rnd(1, 5) == 1) {
									mostCurrent.lowerReelsModule._currentlinewin = _linewin;
									return true;
								}
								return false;
							}
							if (Common.Rnd(1, 7) == 1) {
								mostCurrent.lowerReelsModule._currentlinewin = _linewin;
								return true;
							}
							return false;
						}
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentlinewin = _linewin;
							return true;
						}
						return false;
					}
					// Below symbol1Prize, a result with no reels held is always rejected.
					if (_linewin < mostCurrent.lowerReelsModule.symbol1Prize) {
						return false;
					}
					// Reaching this line means the line win is at least symbol1Prize but below
					// symbol5Prize, symbol2Prize and symbol4Prize; a balance above twice
					// symbol3Prize accepts it outright.
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule.symbol3Prize * 2) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					// An index above 30 accepts, 21 to 30 gives one time in 4, and 20 or below
					// gives one time in 6; a missed final roll drops to the refusal below.
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 5) == 1) {
							mostCurrent.lowerReelsModule._currentlinewin = _linewin;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 7) == 1) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
				}
			}
			// Every no-hold case not accepted above ends here, including a line win at or above
			// the balance and a balance under twice symbol1Prize.
			return false;
		}
		// Some, but not all, reels held
		if (!(_linewin >= mostCurrent.lowerReelsModule._balance)) {
			if (!(mostCurrent.lowerReelsModule._balance < mostCurrent.lowerReelsModule.symbol1Prize * 2)) {
				// Top tier: index 21 to 30 gives one time in 2 and index 20 or below gives Rnd(1,
				// 5), one time in 4.
				if (_linewin >= mostCurrent.lowerReelsModule.symbol5Prize) {
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule.symbol5Prize * 2) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentlinewin = _linewin;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 5) == 1) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					return false;
				}
				// The symbol2Prize, symbol4Prize and symbol3Prize tiers below all share the same
				// odds: index 21 to 30 gives one time in 2, and index 20 or below gives Rnd(1, 4),
				// one time in 3.
				if (_linewin >= mostCurrent.lowerReelsModule.symbol2Prize) {
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule.symbol2Prize * 2) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentlinewin = _linewin;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 4) == 1) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					return false;
				}
				if (_linewin >= mostCurrent.lowerReelsModule.symbol4Prize) {
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule.symbol4Prize * 2) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentlinewin = _linewin;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 4) == 1) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					return false;
				}
				if (_linewin >= mostCurrent.lowerReelsModule.symbol3Prize) {
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule.symbol3Prize * 2) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentlinewin = _linewin;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 4) == 1) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					return false;
				}
				// _chance is only used by the reel-setting roll further down; the symbol1Prize
				// tier rolls its own fixed Rnd(1, 10).
				int _chance = 10;
				// A line win of at least symbol1Prize but below every higher tier is accepted for
				// an index above 20, else one time in 9, as Rnd(1, 10) draws 1 to 9; the repeated
				// symbol1Prize test in the next condition always holds here.
				if (_linewin >= mostCurrent.lowerReelsModule.symbol1Prize) {
					if (_reelindex > 20) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					if (_linewin >= mostCurrent.lowerReelsModule.symbol1Prize && Common.Rnd(1, 10) == 1) {
						mostCurrent.lowerReelsModule._currentlinewin = _linewin;
						return true;
					}
					return false;
				}
				// Pick the acceptance odds from the reel setting
				stringfunctions _functions = mostCurrent.starterModule.stringHelper;
				// Here the line win is above lowThreshold but below symbol1Prize. _chance becomes
				// 15 when the _vvv6 result of the reel setting equals "1" or "0", stays 10 when it
				// equals "2", and becomes 8 for anything else.
				if (!_functions._vvv6(mostCurrent.lowerReelsModule._reelssetting, 1L).equals(BA.NumberToString(1))) {
					if (!_functions._vvv6(mostCurrent.lowerReelsModule._reelssetting, 1L).equals(BA.NumberToString(0))) {
						if (!_functions._vvv6(mostCurrent.lowerReelsModule._reelssetting, 1L).equals(BA.NumberToString(2))) {
							_chance = 8;
						}
					} else {
						_chance = 15;
					}
				} else {
					_chance = 15;
				}
				// A missed roll refuses only for an index of 50 or below, so a higher index always
				// accepts. With _chance 15, Rnd(1, 15) draws 1 to 14, giving acceptance one time
				// in 14; with 8 it is one time in 7.
				if (Common.Rnd(1, _chance) != 1 && _reelindex <= 50) {
					return false;
				}
				mostCurrent.lowerReelsModule._currentlinewin = _linewin;
				return true;
			}
		}
		// Reached in the partial-hold case when the line win is at or above the balance, or the
		// balance is under twice symbol1Prize.
		return false;
	}

	/**
	 * Returns the bank balance less the pending coins in, plus the pending coins out and claimed,
	 * rounded to two decimals. For example, 100 - 12.5 + 3.256 + 0 = 90.756, which becomes 90.76.
	 */
	public static double computeAdjustedAmount(BA ba) throws Exception {
		// Grouping is turned off by the last argument, so the formatted text holds no thousands
		// separators for parseDouble to reject.
		return Double.parseDouble(Common.NumberFormat2(mostCurrent.starterModule.bankBalance - mostCurrent.starterModule.pendingCoinsIn + mostCurrent.starterModule.pendingCoinsOut + mostCurrent.starterModule.pendingCoinsClaimed, 1, 2, 2, false));
	}


    // Sets reel 1's four rows from a fixed table for each stop from 1 to 20; other stops leave them unchanged.
    public static String setReel1Symbols(BA ba) throws Exception {
        // switchObjectToInt gives the position of the matching value in the list, not the value
        // itself, so case N handles state N+1. Reordering or removing listed values shifts every
        // case below it. Only reel 1's stop is read, and it picks all four rows.
        switch (BA.switchObjectToInt(mostCurrent.lowerReelsModule.reel1Stop,(byte)1, (byte)2, (byte)3,
                (byte)4, (byte)5, (byte)6, (byte)7, (byte)8, (byte)9, (byte)10,
                (byte)11, (byte)12, (byte)13, (byte)14, (byte)15,
                (byte)16, (byte)17, (byte)18, (byte)19, (byte)20)) {
            // Stop 1 lands here and gives rows 2, 3, 2, 4; every value in this table lies between
            // 1 and 5.
            case 0:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 4;
                break;
            case 1:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 2;
                break;
            case 2:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 3;
                break;
            case 3:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 2;
                break;
            case 4:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 5;
                break;
            case 5:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 4;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 3;
                break;
            case 6:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 4;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 1;
                break;
            case 7:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 4;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 2;
                break;
            case 8:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 4;
                break;
            case 9:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 3;
                break;
            case 10:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 2;
                break;
            case 11:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 1;
                break;
            // Stops 13 and 14 repeat the rows of stops 5 and 6 exactly.
            case 12:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 5;
                break;
            case 13:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 4;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 3;
                break;
            case 14:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 4;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 1;
                break;
            case 15:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 4;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 2;
                break;
            // Stops 17 to 20 repeat stops 1 to 4 row for row, so editing one of those rows without
            // its partner breaks the repeat.
            case 16:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 4;
                break;
            case 17:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 2;
                break;
            case 18:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 3;
                break;
            case 19:
                mostCurrent.lowerReelsModule.reel1Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel1Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel1Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel1Symbol4 = 2;
                break;
        }
        // The return value is always an empty string; callers see the result only through the row
        // fields.
        return "";
    }

    /**
     * Holds a fixed table of reel 2's four rows, chosen by its stop. Every value in the table lies
     * between 1 and 5.
     */
    // Sets the four rows of reel 2 for its stop (1 to 20)
    public static String setReel2Symbols(BA ba) throws Exception {
        // Only reel2Stop is read and only reel 2's rows are written, so this setter can run on its
        // own without touching reels 1 and 3.
        switch (BA.switchObjectToInt(mostCurrent.lowerReelsModule.reel2Stop, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6,
                (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 11, (byte) 12, (byte) 13, (byte) 14, (byte) 15,
                (byte) 16, (byte) 17, (byte) 18, (byte) 19, (byte) 20)) {
            // Index 1. For example, reel2Stop 5 lands on case 4 and gives rows 1, 3, 2, 5.
            case 0:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 4;
                break;
            case 1:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 1;
                break;
            case 2:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 2;
                break;
            case 3:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 1;
                break;
            case 4:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 5;
                break;
            case 5:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 4;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 2;
                break;
            case 6:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 4;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 3;
                break;
            case 7:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 4;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 1;
                break;
            case 8:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 4;
                break;
            case 9:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 2;
                break;
            case 10:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 3;
                break;
            case 11:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 2;
                break;
            case 12:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 5;
                break;
            case 13:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 4;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 1;
                break;
            case 14:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 4;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 3;
                break;
            case 15:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 4;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 2;
                break;
            // Indexes 17 to 20 repeat the rows of indexes 1 to 4 exactly. Editing one of those
            // rows without its partner breaks that repeat.
            case 16:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 4;
                break;
            case 17:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 1;
                break;
            case 18:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 2;
                break;
            case 19:
                mostCurrent.lowerReelsModule.reel2Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel2Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel2Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel2Symbol4 = 1;
                break;
            // Any index outside 1 to 20 leaves all four rows at whatever they held before,
            // because nothing here resets them.
            default:
                break;
        }
        // The return value is always an empty string, so callers only see the result through the
        // row fields.
        return "";
    }


    // Sets reel 3's four rows from the preset chosen by reel3Stop (1 to 20); other values leave them unchanged.
    public static String setReel3Symbols(BA ba) throws Exception {
        // switchObjectToInt gives the zero-based place of reel3Stop in the list, so case 0 is
        // preset 1 and case n is preset n+1. No match gives -1, which hits no case.
        switch (BA.switchObjectToInt(mostCurrent.lowerReelsModule.reel3Stop, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 11, (byte) 12, (byte) 13, (byte) 14, (byte) 15, (byte) 16, (byte) 17, (byte) 18, (byte) 19, (byte) 20)) {
            // Stop 1 gives rows 3, 1, 3, 4; every value in this table lies between 1 and 5.
            case 0:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 4;
                break;
            case 1:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 3;
                break;
            case 2:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 1;
                break;
            case 3:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 3;
                break;
            case 4:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 5;
                break;
            case 5:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 4;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 1;
                break;
            case 6:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 4;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 3;
                break;
            case 7:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 4;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 1;
                break;
            case 8:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 4;
                break;
            case 9:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 2;
                break;
            case 10:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 3;
                break;
            case 11:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 2;
                break;
            case 12:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 2;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 5;
                break;
            case 13:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 4;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 2;
                break;
            case 14:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 4;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 3;
                break;
            case 15:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 4;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 1;
                break;
            // Stops 17 to 20 repeat stops 1 to 4 row for row, as they do on the other two reels.
            case 16:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 4;
                break;
            case 17:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 3;
                break;
            case 18:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 1;
                break;
            case 19:
                mostCurrent.lowerReelsModule.reel3Symbol1 = 3;
                mostCurrent.lowerReelsModule.reel3Symbol2 = 1;
                mostCurrent.lowerReelsModule.reel3Symbol3 = 5;
                mostCurrent.lowerReelsModule.reel3Symbol4 = 3;
                break;
        }
        // Always returns an empty string; the rows are the only output.
        return "";
    }

    public static int getUniqueInstallId(BA ba) throws Exception {
        // The stored value, with "0" as its default, is parsed as a double and cut to an int, so
        // "12.9" gives 12; text that is not a number makes parseDouble throw a
        // NumberFormatException.
        return (int) Double.parseDouble(mostCurrent.stateManager._getvalue(ba, "UniqueInstallID", "0"));
    }

    // Picks random positions on the given reel until one shows the wanted symbol.
    public static byte findReelPosition(BA ba, byte reel, byte symbol) throws Exception {
        // Rnd(1, 17) draws positions 1 to 16. The loops end only once the drawn position shows the
        // wanted symbol; each of the three tables holds every symbol from 1 to 5 somewhere in
        // positions 1 to 16 and no other value, so any other symbol keeps the loop drawing.
        byte position = (byte) Common.Rnd(1, 17);
        // Reel 1 searches symbolTableA, reel 2 symbolTableB, and any other reel number
        // symbolTableC.
        if (reel == 1) {
            while (symbolTableA(ba, position) != symbol) {
                position = (byte) Common.Rnd(1, 17);
            }
        } else if (reel == 2) {
            while (symbolTableB(ba, position) != symbol) {
                position = (byte) Common.Rnd(1, 17);
            }
        } else {
            while (symbolTableC(ba, position) != symbol) {
                position = (byte) Common.Rnd(1, 17);
            }
        }
        // Logs the reel number and the chosen position for each search.
        Common.LogImpl("89764890", "Reel " + BA.NumberToString(reel) + " : TempPosition " + BA.NumberToString(position), 0);
        return position;
    }


/**
 * Steps run in order: the rows of the three reels are set before the match is evaluated. Returns
 * true when a win is granted. streakWin is only updated on the result-code 2 path and keeps its
 * old value on every other exit.
 */
public static boolean computeOutcome(BA ba) throws Exception{
setReel1Symbols(ba);
setReel2Symbols(ba);
setReel3Symbols(ba);
// Reset here so that every exit except a matched result-code 2 case leaves prizePosition at 0.
prizePosition = 0;
// _credit is the top row's three-of-a-kind value, or 0; the call also clears and resets the
// feature flags in lowerreels.
double _credit = scoreMatchedSymbol(ba,mostCurrent.lowerReelsModule.reel1Symbol1,mostCurrent.lowerReelsModule.reel2Symbol1,mostCurrent.lowerReelsModule.reel3Symbol1);
// A pending win refuses every outcome before any other test runs.
if (mostCurrent.lowerReelsModule._iswinpending) { 
return false;};
if (_credit>0) { 
 // a regular win is only granted when the balance covers it and the reels are running
 if (!(_credit>mostCurrent.lowerReelsModule._balance)) { 
 if (!mostCurrent.lowerReelsModule._reelsstopped) { 
 // _rollchance picks its odds from which prize field the credit equals, and from the balance.
 return _rollchance(ba,(int) (_credit));
 };
 };
 return false;
 };
// Only a zero or negative top-row credit reaches this point, so from here the stored result code
// steers the outcome.
stringfunctions _stringhelper = mostCurrent.starterModule.stringHelper;
if ((_stringhelper._vvv6(mostCurrent.lowerReelsModule._resultcode,1)).equals(BA.NumberToString(2))) { 
 // digits 2..4 of the result code mark which reels take part in the match
 byte _wincandidate;
 // Trace for code "2110": digit 2 is 1, so the candidate is reel 1's top symbol; digit 3 is 1 with
 // a nonzero candidate, so reel 2's symbol is the comparison; digit 4 is 0, so it stays. For
 // "2011" the candidate becomes reel 2's symbol and reel 3's is compared.
 if ((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,2,1)).equals(BA.NumberToString(1))) { 
 _wincandidate = mostCurrent.lowerReelsModule.reel1Symbol1;
 }else {
 _wincandidate = 0;
 };
 byte _comparesymbol;
 if ((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,3,1)).equals(BA.NumberToString(1))) { 
 if (_wincandidate!=0) { 
 _comparesymbol = mostCurrent.lowerReelsModule.reel2Symbol1;
 }else {
 _wincandidate = mostCurrent.lowerReelsModule.reel2Symbol1;
 _comparesymbol = 0;
 };
 }else {
 _comparesymbol = 0;
 };
 if ((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,4,1)).equals(BA.NumberToString(1))) { 
 _comparesymbol = mostCurrent.lowerReelsModule.reel3Symbol1;
 };
 // The reel to search is the first whose digit is 0, checking reels 1, 2 and 3 in that order, and
 // 0 when none is; findReelPosition treats 0 like reel 3.
 int _reelidx;
 if ((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,2,1)).equals(BA.NumberToString(0))) { 
 _reelidx = 1;
 }else if((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,3,1)).equals(BA.NumberToString(0))) { 
 _reelidx = 2;
 }else {
 _reelidx = (_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,4,1)).equals(BA.NumberToString(0)) ? 3 : 0;
 };
 prizePosition = 0;
 // Only when the two flagged symbols are equal is a stop searched on the remaining reel, and the
 // position found decides the prize.
 if (_wincandidate==_comparesymbol) { 
 byte _position = findReelPosition(ba,(byte) (_reelidx),_wincandidate);
 prizePosition = _position;
 int _prize;
 // Position 1 maps to _card2, 2 to _card3, 3 to _jackpot1 and 4 to _jackpot3; every position from
 // 5 to 16 maps to _jackpot2.
 if (_position==1) { 
 _prize = mostCurrent.lowerReelsModule._card2;
 }else if(_position==2) { 
 _prize = mostCurrent.lowerReelsModule._card3;
 }else if(_position==3) { 
 _prize = mostCurrent.lowerReelsModule._jackpot1;
 }else if(_position==4) { 
 _prize = mostCurrent.lowerReelsModule._jackpot3;
 }else {
 _prize = mostCurrent.lowerReelsModule._jackpot2;
 };
 _credit = _prize;
 };
 // findReelPosition never returns 0, so prizePosition is 0 here only when the flagged symbols did
 // not match.
 if (prizePosition==0) { 
 streakWin = 0;
 return false;};
 // The prize is granted only when the balance covers it and the roll passes, and streakWin records
 // the granted credit; both refusals reset streakWin to 0.
 if (mostCurrent.lowerReelsModule._balance>=_credit) { 
 int _wincredit = (int) (_credit);
 if (_rollchance(ba,_wincredit)) { 
 streakWin = _wincredit;
 return true;
 };
 streakWin = 0;
 return false;
 };
 streakWin = 0;
 return false;
 };
// A code starting with 1 whose _vvvvv7 result is not "111" accepts when Rnd(1, 15) is below 6,
// which is 5 of the 14 possible draws; a code whose result is "111" falls through to the tests
// below.
if ((_stringhelper._vvv6(mostCurrent.lowerReelsModule._resultcode,1)).equals(BA.NumberToString(1))) { 
 if (!(_stringhelper._vvvvv7(mostCurrent.lowerReelsModule._resultcode,3)).equals(BA.NumberToString(111))) { 
 if (Common.Rnd(1,15)<6) { 
 return true;};
 mostCurrent.lowerReelsModule._resultcode = "0000";
 return false;
 };
 };
// Three equal top symbols other than 0 are refused here and the result code cleared.
if (mostCurrent.lowerReelsModule.reel1Symbol1==mostCurrent.lowerReelsModule.reel2Symbol1 && mostCurrent.lowerReelsModule.reel2Symbol1==mostCurrent.lowerReelsModule.reel3Symbol1 && mostCurrent.lowerReelsModule.reel3Symbol1!=0) { 
 mostCurrent.lowerReelsModule._resultcode = "0000";
 return false;
 };
// The exact top row 1, 2, 1 is refused as well.
if (mostCurrent.lowerReelsModule.reel1Symbol1==1 && mostCurrent.lowerReelsModule.reel2Symbol1==2 && mostCurrent.lowerReelsModule.reel3Symbol1==1) { 
 mostCurrent.lowerReelsModule._resultcode = "0000";
 return false;
 };
// Three top symbols all equal to 0 are accepted one time in 2, as Rnd(1, 3) draws 1 or 2.
if (mostCurrent.lowerReelsModule.reel1Symbol1==mostCurrent.lowerReelsModule.reel2Symbol1 && mostCurrent.lowerReelsModule.reel2Symbol1==mostCurrent.lowerReelsModule.reel3Symbol1 && mostCurrent.lowerReelsModule.reel3Symbol1==0) { 
 if (Common.Rnd(1,3)==1) { 
 return true;};
 mostCurrent.lowerReelsModule._resultcode = "0000";
 return false;
 };
// Otherwise the result is accepted one time in 4 while the balance is at most _jackpot1, and one
// time in 3 when it is above. Every refusal on these last paths clears _resultcode to "0000".
if (Common.Rnd(1,(!(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot1) ? 5 : 4))==1) { 
 return true;};
mostCurrent.lowerReelsModule._resultcode = "0000";
return false;
}
public static boolean _rollchance(BA ba,int _credit) throws Exception{
// pc is the range of the roll: a win is granted with a chance of 1 in pc
int _pc = 25;
// The credit is matched against _jackpot2, _jackpot3, _jackpot1 and _card3 in that order, so when
// two of those fields share a value the first in that order sets the odds.
if (_credit==mostCurrent.lowerReelsModule._jackpot2) { 
// Example: a credit equal to _jackpot2 with a balance above twice it gives pc 2, and Rnd(1, 2) can
// only draw 1, so the win is always granted.
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot2*2) { 
_pc = 2;
 }else {
_pc = 3;
 };
 }else 
{ if (_credit==mostCurrent.lowerReelsModule._jackpot3) { 
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot3*2) { 
_pc = 4;
 }else {
_pc = 6;
 };
 }else 
{ if (_credit==mostCurrent.lowerReelsModule._jackpot1) { 
// The _jackpot1 branch tests the balance against twice _jackpot3 first: above that pc is 6, above
// twice _jackpot1 it is 8, otherwise 15.
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot3*2) { 
_pc = 6;
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot1*2) { 
_pc = 8;
 }else {
_pc = 15;
 };
 }else if (_credit==mostCurrent.lowerReelsModule._card3) { 
// When none of the three balance tests passes, pc keeps its starting 25, the hardest odds.
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot3*2) { 
_pc = 6;
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot1*2) { 
_pc = 7;
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._card3*2) { 
_pc = 15;
 };
 }else {
// Same thresholds as the _card3 branch. checkPaylineHit passes a symbol number from 1 to 5 rather
// than a prize, so its odds come from whichever branch that number happens to match.
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot3*2) { 
_pc = 6;
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot1*2) { 
_pc = 7;
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._card3*2) { 
_pc = 15;
 };
 };};};
if (_pc==0) { 
return false;};
// Rnd(1, _pc) draws 1 to pc minus 1, so pc 6 grants one time in 5 and pc 25 one time in 24.
return (Common.Rnd(1,_pc)==1);
}
public static double  _pickhighervalue(BA ba,double _highest,double _result) throws Exception{
// compares both values rounded to two decimals
if (Double.parseDouble(Common.NumberFormat2(_result,1,2,2,false))>Double.parseDouble(Common.NumberFormat2(_highest,1,2,2,false))) { 
return _result;};
return _highest;
}


	// Once the pending amount passes the threshold it is moved into the collected total
	// (sometimes keeping 10 back for the payout pool) and a new random threshold is set.
	public static String releasePendingPool(BA ba) throws Exception {
		if (lowerreels.pendingAmount > lowerreels.releaseThreshold) {
			// Rnd(1, 3) draws 1 or 2, so half the releases try to set 10 aside for the payout
			// pool.
			if (Common.Rnd(1, 3) == 1) {
				// 10 is set aside only when the pending amount exceeds twelve base stakes. With
				// baseStake 1 and 20 pending, the payout pool gains 10 and the collected total
				// gains the other 10.
				if (lowerreels.pendingAmount > (starter.baseStake) * (12)) {
					lowerreels.payoutPool = lowerreels.payoutPool + (10);
					lowerreels.pendingAmount = lowerreels.pendingAmount - (10);
					lowerreels.collectedTotal = lowerreels.collectedTotal + (lowerreels.pendingAmount);
				}
				else {
					lowerreels.collectedTotal = lowerreels.collectedTotal + (lowerreels.pendingAmount);
				}
			}
			else {
				lowerreels.collectedTotal = lowerreels.collectedTotal + (lowerreels.pendingAmount);
			}
			// The pending amount is cleared after every release, whichever branch moved it.
			lowerreels.pendingAmount = 0;
			// Rnd(2, 5) draws 2, 3 or 4, so the next threshold is 10, 15 or 20 base stakes.
			lowerreels.releaseThreshold = Common.Rnd(2, 5) * (5) * starter.baseStake;
		}
		return "";
	}
	// Sums, per symbol, the row at which it first shows on each reel (9 if absent)
	// and returns the highest symbol whose total is within the given distance.
	public static byte findNearWinSymbol(BA ba, byte _maxnudges) throws Exception {
		byte _n = 0;
		byte _c = 0;
		byte _v = 0;
		byte _s1 = 0;
		byte _s2 = 0;
		byte _s3 = 0;
		byte _s4 = 0;
		byte _s5 = 0;
		byte _sym = 0;
		byte _rn = 0;
		// For each reel and symbol, the rows are read from 1 to 4 until the symbol shows; the row
		// found gives its offset, 0 for row 1 up to 3 for row 4.
		for (_n = 1; _n <= 3; _n = (byte) (_n + 1)){
			for (_sym = 1; _sym <= 5; _sym = (byte) (_sym + 1)){
				// _v is set to 0 for each symbol so a value left from the previous symbol's walk
				// cannot end the loop before any row is read.
				_v = 0;
				_c = 0;
				// When the symbol is not on any of the four rows, _c rises to 5 and the loop stops
				// without reading a row, which the test below turns into 9.
				while (_v != _sym && _c != 5) {
					_c = (byte) (_c + 1);
					if (_c == 1) {
						if (_n == 1) {
							_v = lowerreels.reel1Symbol1;
						}
						else {
							if (_n == 2) {
								_v = lowerreels.reel2Symbol1;
							}
							else {
								if (_n == 3) {
									_v = lowerreels.reel3Symbol1;
								}
							}
						}
					}
					else {
						if (_c == 2) {
							if (_n == 1) {
								_v = lowerreels.reel1Symbol2;
							}
							else {
								if (_n == 2) {
									_v = lowerreels.reel2Symbol2;
								}
								else {
									if (_n == 3) {
										_v = lowerreels.reel3Symbol2;
									}
								}
							}
						}
						else {
							if (_c == 3) {
								if (_n == 1) {
									_v = lowerreels.reel1Symbol3;
								}
								else {
									if (_n == 2) {
										_v = lowerreels.reel2Symbol3;
									}
									else {
										if (_n == 3) {
											_v = lowerreels.reel3Symbol3;
										}
									}
								}
							}
							else {
								if (_c == 4) {
									if (_n == 1) {
										_v = lowerreels.reel1Symbol4;
									}
									else {
										if (_n == 2) {
											_v = lowerreels.reel2Symbol4;
										}
										else {
											if (_n == 3) {
												_v = lowerreels.reel3Symbol4;
											}
										}
									}
								}
							}
						}
					}
				}
				// Example: symbol 5 on row 1 of reel 1, row 2 of reel 2 and absent from reel 3
				// adds 0 + 1 + 9, so its sum is 10.
				if (_c == 5) {
					_rn = 9;
				}
				else {
					_rn = (byte) (_c - 1);
				}
				if (_sym == 1) {
					_s1 = (byte) (_s1 + (_rn));
				}
				else {
					if (_sym == 2) {
						_s2 = (byte) (_s2 + (_rn));
					}
					else {
						if (_sym == 3) {
							_s3 = (byte) (_s3 + (_rn));
						}
						else {
							if (_sym == 4) {
								_s4 = (byte) (_s4 + (_rn));
							}
							else {
								if (_sym == 5) {
									_s5 = (byte) (_s5 + (_rn));
								}
							}
						}
					}
				}
			}
		}
		// Symbols are tried from 5 down to 1, so the highest symbol whose sum is at or under the
		// given limit wins. With limit 2, s5 of 10 and s4 of 2, the result is 4. The largest
		// possible sum, 27, fits in a byte.
		if (_s5 <= _maxnudges) {
			Common.LogImpl("89896055","NW 5",0);
			return 5;
		}
		else {
			if (_s4 <= _maxnudges) {
				Common.LogImpl("89896058","NW 4",0);
				return 4;
			}
			else {
				if (_s3 <= _maxnudges) {
					Common.LogImpl("89896061","NW 3",0);
					return 3;
				}
				else {
					if (_s2 <= _maxnudges) {
						Common.LogImpl("89896064","NW 2",0);
						return 2;
					}
					else {
						if (_s1 <= _maxnudges) {
							Common.LogImpl("89896067","NW 1",0);
							return 1;
						}
					}
				}
			}
		}
		// Returns 0 when no symbol can be reached within the limit, after logging "NW 0".
		Common.LogImpl("89896070","NW 0",0);
		return 0;
	}
	public static String _process_globals() throws Exception {
		// Resets the three static fields to 0.
		prizePosition = 0;
		streakWin = 0;
		winSymbol = 0;
		return "";
	}
	public static byte symbolTableA(BA ba, byte _stopindex) throws Exception {
		// The value list starts at -4, so stop p lands in case p + 4; stop 1 is case 5 and gives
		// 2. Stops 12 to 20 give the same symbols as stops -4 to 4, so the strip repeats every 16
		// stops.
		switch (BA.switchObjectToInt( _stopindex,(byte) (-4),(byte) (-3),(byte) (-2),(byte) (-1),(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5),(byte) (6),(byte) (7),(byte) (8),(byte) (9),(byte) (10),(byte) (11),(byte) (12),(byte) (13),(byte) (14),(byte) (15),(byte) (16),(byte) (17),(byte) (18),(byte) (19),(byte) (20))) {
		case 0: {
			return 1;
			}
		case 1: {
			return 2;
			}
		case 2: {
			return 4;
			}
		case 3: {
			return 2;
			}
		case 4: {
			return 3;
			}
		case 5: {
			return 2;
			}
		case 6: {
			return 5;
			}
		case 7: {
			return 3;
			}
		case 8: {
			return 1;
			}
		case 9: {
			return 2;
			}
		case 10: {
			return 4;
			}
		case 11: {
			return 3;
			}
		case 12: {
			return 2;
			}
		case 13: {
			return 1;
			}
		case 14: {
			return 5;
			}
		case 15: {
			return 3;
			}
		case 16: {
			return 1;
			}
		case 17: {
			return 2;
			}
		case 18: {
			return 4;
			}
		case 19: {
			return 2;
			}
		case 20: {
			return 3;
			}
		case 21: {
			return 2;
			}
		case 22: {
			return 5;
			}
		case 23: {
			return 3;
			}
		case 24: {
			return 1;
			}
		}
		// Any stop outside -4 to 20 returns 0, a value the table never uses for a symbol.
		return 0;
	}
	public static byte symbolTableB(BA ba, byte _stopindex) throws Exception {
		// Same layout as symbolTableA: stop p lands in case p + 4, so stop 1 gives 1, and stops 12
		// to 20 repeat stops -4 to 4.
		switch (BA.switchObjectToInt( _stopindex,(byte) (-4),(byte) (-3),(byte) (-2),(byte) (-1),(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5),(byte) (6),(byte) (7),(byte) (8),(byte) (9),(byte) (10),(byte) (11),(byte) (12),(byte) (13),(byte) (14),(byte) (15),(byte) (16),(byte) (17),(byte) (18),(byte) (19),(byte) (20))) {
		case 0: {
			return 3;
			}
		case 1: {
			return 2;
			}
		case 2: {
			return 4;
			}
		case 3: {
			return 1;
			}
		case 4: {
			return 2;
			}
		case 5: {
			return 1;
			}
		case 6: {
			return 5;
			}
		case 7: {
			return 2;
			}
		case 8: {
			return 3;
			}
		case 9: {
			return 1;
			}
		case 10: {
			return 4;
			}
		case 11: {
			return 2;
			}
		case 12: {
			return 3;
			}
		case 13: {
			return 2;
			}
		case 14: {
			return 5;
			}
		case 15: {
			return 1;
			}
		case 16: {
			return 3;
			}
		case 17: {
			return 2;
			}
		case 18: {
			return 4;
			}
		case 19: {
			return 1;
			}
		case 20: {
			return 2;
			}
		case 21: {
			return 1;
			}
		case 22: {
			return 5;
			}
		case 23: {
			return 2;
			}
		case 24: {
			return 3;
			}
		}
		// Any stop outside -4 to 20 returns 0.
		return 0;
	}
	public static byte symbolTableC(BA ba, byte _stopindex) throws Exception {
		// Same layout again: stop 1 is case 5 and gives 3, and stops 12 to 20 repeat stops -4 to
		// 4.
		switch (BA.switchObjectToInt( _stopindex,(byte) (-4),(byte) (-3),(byte) (-2),(byte) (-1),(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5),(byte) (6),(byte) (7),(byte) (8),(byte) (9),(byte) (10),(byte) (11),(byte) (12),(byte) (13),(byte) (14),(byte) (15),(byte) (16),(byte) (17),(byte) (18),(byte) (19),(byte) (20))) {
		case 0: {
			return 3;
			}
		case 1: {
			return 1;
			}
		case 2: {
			return 4;
			}
		case 3: {
			return 3;
			}
		case 4: {
			return 1;
			}
		case 5: {
			return 3;
			}
		case 6: {
			return 5;
			}
		case 7: {
			return 1;
			}
		case 8: {
			return 3;
			}
		case 9: {
			return 1;
			}
		case 10: {
			return 4;
			}
		case 11: {
			return 2;
			}
		case 12: {
			return 3;
			}
		case 13: {
			return 2;
			}
		case 14: {
			return 5;
			}
		case 15: {
			return 2;
			}
		case 16: {
			return 3;
			}
		case 17: {
			return 1;
			}
		case 18: {
			return 4;
			}
		case 19: {
			return 3;
			}
		case 20: {
			return 1;
			}
		case 21: {
			return 3;
			}
		case 22: {
			return 5;
			}
		case 23: {
			return 1;
			}
		case 24: {
			return 3;
			}
		}
		// Any stop outside -4 to 20 returns 0.
		return 0;
	}
	// Busy-waits (at most one second) while still processing UI events.
	public static String pauseWithEvents(BA ba, long _delayms) throws Exception {
		// Any longer delay is cut to 1000 ms.
		if (_delayms > 1000L) {
			_delayms = 1000L;
		}
		long _start = DateTime.getNow();
		// The loop keeps the thread busy, handing control to DoEvents on each pass until the clock
		// passes the start time plus the delay; a negative delay ends it at once.
		while (DateTime.getNow() <= _start + _delayms) {
			Common.DoEvents();
		}
		return "";
	}
	public static boolean checkPaylineHit(BA ba) throws Exception {
		byte _winsym = 0;
		int _prize = 0;
		int _n = 0;
		_prize = 0;
		// At least two of the three top symbols must match; otherwise _n stays 0 and the hit is
		// refused.
		if (lowerreels.reel1Symbol1==lowerreels.reel2Symbol1 || lowerreels.reel1Symbol1==lowerreels.reel3Symbol1 || lowerreels.reel2Symbol1==lowerreels.reel3Symbol1) {
			_winsym = 0;
			// The matched pair decides the symbol. Example: top row 3, 4, 3 matches reels 1 and 3
			// and gives 3.
			if (lowerreels.reel1Symbol1==lowerreels.reel2Symbol1 && lowerreels.reel1Symbol1==lowerreels.reel3Symbol1) {
				_winsym = lowerreels.reel1Symbol1;
			}
			else if (lowerreels.reel1Symbol1==lowerreels.reel2Symbol1) {
				_winsym = lowerreels.reel1Symbol1;
			}
			else if (lowerreels.reel1Symbol1==lowerreels.reel3Symbol1) {
				_winsym = lowerreels.reel1Symbol1;
			}
			else if (lowerreels.reel2Symbol1==lowerreels.reel3Symbol1) {
				_winsym = lowerreels.reel2Symbol1;
			}
			// A matched symbol outside 1 to 5 hits no case, leaves _n at 0 and ends in a refusal.
			switch (BA.switchObjectToInt(_winsym,(byte)(1),(byte)(2),(byte)(3),(byte)(4),(byte)(5))) {
				case 0: {
					_n = 1;
					_prize = lowerreels.symbol1Prize;
					break;
				}
				case 1: {
					_n = 2;
					_prize = lowerreels.symbol2Prize;
					break;
				}
				case 2: {
					_n = 3;
					_prize = lowerreels.symbol3Prize;
					break;
				}
				case 3: {
					_n = 4;
					_prize = lowerreels.symbol4Prize;
					break;
				}
				case 4: {
					_n = 5;
					_prize = lowerreels.symbol5Prize;
					break;
				}
			}
		}
		else {
			_n = 0;
		}
		// winSymbol keeps the symbol number only when true is returned; every rejecting branch
		// sets it back to 0.
		winSymbol = (byte)(_n);
		if (_n==0) {
			return false;
		}
		else if (_prize<starter.minimumPayout) {
			winSymbol = 0;
			return false;
		}
		else if (_prize>lowerreels.payoutPool) {
			winSymbol = 0;
			return false;
		}
		else if (_rollchance(ba,_n)) {
			return true;
		}
		else {
			winSymbol = 0;
			return false;
		}
	}
	/**
	 * All three stops are chosen from winSymbol, which checkPaylineHit leaves at 0 unless it
	 * returned true.
	 */
	public static String setupSpin(BA ba) throws Exception {
		// Stops are drawn first so the row setters below can rebuild all four rows of each reel
		// from them; findReelPosition returns stops 1 to 16, all of which the setters cover.
		lowerreels.reel1Stop = findReelPosition(ba,(byte)(1),winSymbol);
		lowerreels.reel2Stop = findReelPosition(ba,(byte)(2),winSymbol);
		lowerreels.reel3Stop = findReelPosition(ba,(byte)(3),winSymbol);
		setReel1Symbols(ba);
		setReel2Symbols(ba);
		setReel3Symbols(ba);
		// _getsymbolprize gives the prize for winSymbol, or 0 when winSymbol is outside 1 to 5.
		lowerreels.targetPrize = _getsymbolprize(ba,winSymbol);
		return "";
	}

	public static String  _initializetimers(BA ba) throws Exception{
		// Each timer is created only when not yet initialized, so repeated calls keep the existing
		// timers. The second argument names the event each timer raises and the third is its
		// interval in milliseconds, such as 400 for ButtonFlash.
		if (mostCurrent.lowerReelsModule._spintimer2.IsInitialized() == false) 
		{mostCurrent.lowerReelsModule._spintimer2.Initialize((ba.processBA == null ? ba : ba.processBA),"Spin",5);};
		if (mostCurrent.lowerReelsModule._autostoptimer.IsInitialized() == false) 
		{mostCurrent.lowerReelsModule._autostoptimer.Initialize((ba.processBA == null ? ba : ba.processBA),"ButtonFlash",400);};
		if (mostCurrent.lowerReelsModule._nudgetimer.IsInitialized() == false) 
		{mostCurrent.lowerReelsModule._nudgetimer.Initialize((ba.processBA == null ? ba : ba.processBA),"NudgeFlash",100);};
		if (mostCurrent.lowerReelsModule._spintimer.IsInitialized() == false) 
		{mostCurrent.lowerReelsModule._spintimer.Initialize((ba.processBA == null ? ba : ba.processBA),"MoneyCount",10);};
		if (mostCurrent.lowerReelsModule._celebratetimer.IsInitialized() == false) 
		{mostCurrent.lowerReelsModule._celebratetimer.Initialize((ba.processBA == null ? ba : ba.processBA),"Jackpot",11);};
		if (mostCurrent.lowerReelsModule._streakybingotimer.IsInitialized() == false) 
		{mostCurrent.lowerReelsModule._streakybingotimer.Initialize((ba.processBA == null ? ba : ba.processBA),"StreakyBingo",125);};
		if (mostCurrent.lowerReelsModule._bonustimer.IsInitialized() == false) 
		{mostCurrent.lowerReelsModule._bonustimer.Initialize((ba.processBA == null ? ba : ba.processBA),"TopBoardStart",125);};
		if (mostCurrent.lowerReelsModule._countdowntimer.IsInitialized() == false) 
		{mostCurrent.lowerReelsModule._countdowntimer.Initialize((ba.processBA == null ? ba :ba.processBA),"FeatureSelectTimer",100);};
		return "";
	}
	public static String  _convertlinebreaks(BA ba,String _sword) throws Exception{
		// Each "¬" becomes a newline character, Chr(10); a null argument throws a
		// NullPointerException.
		return _sword.replace("¬",BA.ObjectToString(Common.Chr(10)));
	}
	/**
	 * Symbols 1 to 5 each map to their prize; any other number returns 0.
	 */
	public static int  _getsymbolprize(BA ba,byte _symbol) throws Exception{
		// The symbol numbers 1 to 5 match the symbols scoreMatchedSymbol and checkPaylineHit
		// price.
		if (_symbol==1)
		{
			return mostCurrent.lowerReelsModule.symbol1Prize;}
		else if (_symbol==2)
		{
			return mostCurrent.lowerReelsModule.symbol2Prize;}
		else if (_symbol==3)
		{
			return mostCurrent.lowerReelsModule.symbol3Prize;}
		else if (_symbol==4)
		{
			return mostCurrent.lowerReelsModule.symbol4Prize;}
		else if (_symbol==5)
		{
			return mostCurrent.lowerReelsModule.symbol5Prize;}
		else
		{return 0;}
	}
	/**
	 * Once the start tick reaches the target, a spend needs the spin count under the maximum and a
	 * spin left.
	 */
	public static boolean  _trytospend(BA ba) throws Exception{
		// Once the tick count has reached the target, a spend needs a spin count below the maximum
		// and at least one spin left.
		if (mostCurrent.lowerReelsModule._starttick>=mostCurrent.lowerReelsModule._targettick)
		{
			if (mostCurrent.lowerReelsModule._spincount>=mostCurrent.lowerReelsModule._maxspins)
			{
				return false;}
			if (mostCurrent.starterModule.spinsLeft==0)
			{
				return false;}
			else{
				// Each spend uses up one spin; at 0 spending stops.
				mostCurrent.starterModule.spinsLeft = mostCurrent.starterModule.spinsLeft-1;
				// winPercent is a double, so fractions stay: win percent 50 with 20 lines adds
				// 10.0.
				mostCurrent.lowerReelsModule._balance = mostCurrent.lowerReelsModule._balance+(mostCurrent.starterModule.winPercent/100*mostCurrent.starterModule.lineCount);
				// After a spend, _updatewinremainder zeroes _starttick and sets a new _targettick
				// from what is left of the top win target.
				_updatewinremainder(ba);
				return true;
			}
		}
		else if ((mostCurrent.lowerReelsModule._targettick-mostCurrent.lowerReelsModule._starttick)<mostCurrent.lowerReelsModule.symbol1Prize)
		{
			// Before the target tick, a gap smaller than symbol 1's prize refuses the spend; a
			// larger gap allows it.
			return false;
		};
		// Also reached before the target tick when the gap is at least symbol1Prize, so that case
		// is allowed without using a spin.
		return true;
	}
	// The result code is a one-digit count followed by the three held flags ("1"/"0").
	public static String  _updatewinstate(BA ba) throws Exception{
		byte _heldcount = 0;
		String _lastflags = "";
		String _heldflags = "";
		byte _streak = 0;
		// _heldcount counts the held reels, from 0 to 3.
		if (mostCurrent.lowerReelsModule._reel1held==Common.True) 
		{_heldcount = 1;};
		if (mostCurrent.lowerReelsModule._reel2held==Common.True) 
		{_heldcount = (byte) (_heldcount+1);};
		if (mostCurrent.lowerReelsModule._reel3held==Common.True) 
		{_heldcount = (byte) (_heldcount+1);};
		// Only exactly two held reels keep a count; zero, one or three held reels reset the code
		// to "0000".
		if (_heldcount==2) 
		{
			_lastflags = mostCurrent.starterModule.stringHelper._vvvvv7(mostCurrent.lowerReelsModule._resultcode,3);
			if (mostCurrent.lowerReelsModule._reel1held==Common.True) {_heldflags = "1";} else {_heldflags = "0";};
			if (mostCurrent.lowerReelsModule._reel2held==Common.True) {_heldflags = _heldflags+"1";} else {_heldflags = _heldflags+"0";};
			if (mostCurrent.lowerReelsModule._reel3held==Common.True) {_heldflags = _heldflags+"1";} else {_heldflags = _heldflags+"0";};
			// Changed held flags restart the count. Example: reels 1 and 2 held after code "1110"
			// give flags "110", which equal the stored flags, so the code becomes "2110"; a
			// different pair resets it to "0000" and it becomes "1" followed by the new flags.
			if ((_heldflags).equals(_lastflags) == false) 
			{mostCurrent.lowerReelsModule._resultcode = "0000";};
			if ((_heldflags).equals(_lastflags) == false && (mostCurrent.lowerReelsModule._resultcode).equals("0000") == false) 
			{return "";};
			// computeOutcome branches on a code starting with 2 or 1, so the count kept here
			// decides which of its paths a later spin takes.
			_streak = (byte) ((int) Double.parseDouble(mostCurrent.starterModule.stringHelper._vvv6(mostCurrent.lowerReelsModule._resultcode,1))+1);
			mostCurrent.lowerReelsModule._resultcode = BA.NumberToString(_streak)+_heldflags;
		}
		else 
		{
			mostCurrent.lowerReelsModule._resultcode = "0000";
		};
		return "";
	}


    // Keeps the best line win of three groups of reel-symbol combinations and
    // sets the feature index when that win equals one of the feature payouts.
    public static String _calculatereelwin(BA ba) throws Exception {
        // The first group scores ten row combinations and keeps the best in finalWin. Each group
        // starts from 0.0, so a group never ends below 0.
        double win = _pickhighervalue(ba, 0.0, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol4));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol2, mostCurrent.lowerReelsModule.reel3Symbol3));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol2, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol3));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol3, mostCurrent.lowerReelsModule.reel3Symbol2));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol3, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol2));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol2, mostCurrent.lowerReelsModule.reel2Symbol2, mostCurrent.lowerReelsModule.reel3Symbol2));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol4, mostCurrent.lowerReelsModule.reel3Symbol1));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol2, mostCurrent.lowerReelsModule.reel2Symbol3, mostCurrent.lowerReelsModule.reel3Symbol1));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol3, mostCurrent.lowerReelsModule.reel2Symbol2, mostCurrent.lowerReelsModule.reel3Symbol1));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol4, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol1));
        mostCurrent.lowerReelsModule.finalWin = win;

        // The second group scores six combinations into highestWin.
        win = _pickhighervalue(ba, 0.0, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol3));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol2, mostCurrent.lowerReelsModule.reel3Symbol2));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol2, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol2));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol3, mostCurrent.lowerReelsModule.reel3Symbol1));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol2, mostCurrent.lowerReelsModule.reel2Symbol2, mostCurrent.lowerReelsModule.reel3Symbol1));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol3, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol1));
        mostCurrent.lowerReelsModule.highestWin = win;

        // The third group scores three combinations into totalWin.
        win = _pickhighervalue(ba, 0.0, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol2));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol1, mostCurrent.lowerReelsModule.reel2Symbol2, mostCurrent.lowerReelsModule.reel3Symbol1));
        win = _pickhighervalue(ba, win, scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule.reel1Symbol2, mostCurrent.lowerReelsModule.reel2Symbol1, mostCurrent.lowerReelsModule.reel3Symbol1));
        mostCurrent.lowerReelsModule.totalWin = win;

        // These two steps raise highestWin and then finalWin, so finalWin ends as the largest of
        // all nineteen line values.
        if (mostCurrent.lowerReelsModule.totalWin > mostCurrent.lowerReelsModule.highestWin) {
            mostCurrent.lowerReelsModule.highestWin = mostCurrent.lowerReelsModule.totalWin;
        }
        if (mostCurrent.lowerReelsModule.highestWin > mostCurrent.lowerReelsModule.finalWin) {
            mostCurrent.lowerReelsModule.finalWin = mostCurrent.lowerReelsModule.highestWin;
        }

        // The feature index is chosen by exact equality with the payout fields, tested in this
        // order; when two fields share a value, the earlier one wins. No match sets index 0 and
        // clears featureHit.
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
            mostCurrent.lowerReelsModule.featureIndex = 0;
            mostCurrent.lowerReelsModule.featureHit = false;
        }
        return "";
    }

// Clears the feature flags; when all three symbols match, sets the flag of that symbol and returns its value.
public static int scoreMatchedSymbol(anywheresoftware.b4a.BA _ba,byte _leftsymbol,byte _centersymbol,byte _rightsymbol) throws Exception{
// All five flags are cleared on every call, match or not, so after a sequence of calls only the
// last call's flags remain.
lowerreels._bonusactive = false;
lowerreels._freespinsactive = false;
lowerreels._holdactive = false;
lowerreels._gambleactive = false;
lowerreels._pendingcancel = false;
// Only three equal symbols score. Example: three 3s set _holdactive and return symbol3Prize; three
// equal values outside 1 to 5 return 0 with every flag off.
if ((_leftsymbol==_centersymbol) && (_centersymbol==_rightsymbol)) { 
switch (BA.switchObjectToInt(_leftsymbol,(byte) 1,(byte) 2,(byte) 3,(byte) 4,(byte) 5)) {
case 0:
lowerreels._bonusactive = true;
return lowerreels.symbol1Prize;
case 1:
lowerreels._freespinsactive = true;
return lowerreels.symbol2Prize;
case 2:
lowerreels._holdactive = true;
return lowerreels.symbol3Prize;
case 3:
lowerreels._gambleactive = true;
return lowerreels.symbol4Prize;
case 4:
lowerreels._pendingcancel = true;
return lowerreels.symbol5Prize;
default:
return 0;
}
 };
return 0;
}
// Picks the next top win target, then rounds it up to a multiple of symbol1Prize.
public static String  _picktopwintarget(anywheresoftware.b4a.BA _ba) throws Exception{
// 1-in-10 chance, since Rnd excludes its upper bound. It moves one symbol 5 prize from balance into
// the accumulator, then sets the target to 1, 2 or 3 such prizes.
if (lowerreels._balance>=lowerreels.symbol5Prize && anywheresoftware.b4a.keywords.Common.Rnd(1,11)==1) { 
// The prize moved from the balance stays in the accumulator, which later draws use to choose
// larger targets.
lowerreels._balance = lowerreels._balance-lowerreels.symbol5Prize;
lowerreels._accumulator = lowerreels._accumulator+lowerreels.symbol5Prize;
// Example: with symbol5Prize 10 and an accumulator of 25, the target becomes 20.
if (lowerreels._accumulator>=3*lowerreels.symbol5Prize) { 
lowerreels._topwintarget = 3*lowerreels.symbol5Prize;
 }else if(lowerreels._accumulator>=2*lowerreels.symbol5Prize) { 
lowerreels._topwintarget = 2*lowerreels.symbol5Prize;
 }else {
lowerreels._topwintarget = lowerreels.symbol5Prize;
 };
;
 }else if(anywheresoftware.b4a.keywords.Common.Rnd(1,5)==1) { 
// The accumulator tiers are tested from largest to smallest, and the first one reached picks the
// base target.
if (lowerreels._accumulator>=6*lowerreels.symbol5Prize) { 
if (starter.lastSpinTime>=starter.reelStopTime) { 
// Rnd(3,7) gives 3 to 6 symbol 5 prizes; before reelstoptime the cap is 5.
lowerreels._topwintarget = lowerreels.symbol5Prize*anywheresoftware.b4a.keywords.Common.Rnd(3,7);}
else {
lowerreels._topwintarget = lowerreels.symbol5Prize*anywheresoftware.b4a.keywords.Common.Rnd(3,6);};
 }else if(lowerreels._accumulator>=4*lowerreels.symbol5Prize) { 
// Rnd(2, 4) gives 2 or 3 symbol 5 prizes before the offset below.
lowerreels._topwintarget = lowerreels.symbol5Prize*anywheresoftware.b4a.keywords.Common.Rnd(2,4);
// Offset 1 (10%) adds a full symbol 5 prize, 2 to 6 (50%) add up to one, and 7 to 10 (40%)
// subtract.
final int _offset = anywheresoftware.b4a.keywords.Common.Rnd(1,11);
if (_offset==1) { 
lowerreels._topwintarget = lowerreels._topwintarget+lowerreels.symbol5Prize;
 }else if(_offset>1 && _offset<7) { 
lowerreels._topwintarget = lowerreels._topwintarget+anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol5Prize+1);
 }else {
lowerreels._topwintarget = lowerreels._topwintarget-anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol5Prize+1);
 };
 }else if(lowerreels._accumulator>=3*lowerreels.symbol5Prize) { 
// Rnd(1, 3) gives 1 or 2 symbol 5 prizes before the offset.
lowerreels._topwintarget = lowerreels.symbol5Prize*anywheresoftware.b4a.keywords.Common.Rnd(1,3);
final int _offset = anywheresoftware.b4a.keywords.Common.Rnd(1,11);
if (_offset==1) { 
lowerreels._topwintarget = lowerreels._topwintarget+lowerreels.symbol5Prize;
 }else if(_offset>1 && _offset<7) { 
lowerreels._topwintarget = lowerreels._topwintarget+anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol5Prize+1);
 }else {
lowerreels._topwintarget = lowerreels._topwintarget-anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol5Prize+1);
 };
 }else if(lowerreels._accumulator>=2*lowerreels.symbol5Prize) { 
lowerreels._topwintarget = lowerreels.symbol5Prize;
final int _offset = anywheresoftware.b4a.keywords.Common.Rnd(1,11);
if (_offset==1) { 
lowerreels._topwintarget = lowerreels._topwintarget+lowerreels.symbol5Prize;
 }else if(_offset>1 && _offset<7) { 
lowerreels._topwintarget = lowerreels._topwintarget+anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol5Prize+1);
 }else {
// In this tier the subtraction is capped at symbol4Prize, not at symbol5Prize.
lowerreels._topwintarget = lowerreels._topwintarget-anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol4Prize+1);
 };
 }else if(lowerreels._accumulator>=lowerreels.symbol5Prize) { 
// 1-in-4 gives symbol5Prize, 1-in-4 gives up to symbol5Prize, and the other half gives up to
// symbol4Prize.
final int _offset = anywheresoftware.b4a.keywords.Common.Rnd(1,5);
if (_offset==1) { 
lowerreels._topwintarget = lowerreels.symbol5Prize;
 }else if(_offset==2) { 
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol5Prize+1);
 }else {
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol4Prize+1);
 };
 }else if(lowerreels._accumulator>=lowerreels.symbol4Prize) { 
// Rnd excludes its upper bound, so this target runs from symbol2Prize up to one below
// symbol4Prize, with no +1 as used in other branches.
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol4Prize);
 }else if(lowerreels._accumulator>=lowerreels.symbol3Prize) { 
// Likewise from symbol2Prize up to one below symbol3Prize.
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol2Prize,lowerreels.symbol3Prize);
 }else {
// With an accumulator below symbol3Prize the target is simply symbol2Prize.
lowerreels._topwintarget = lowerreels.symbol2Prize;
 };
 }else {
// Neither draw hit; in spinmode 1 the target runs from symbol3Prize up to symbol5Prize.
if (starter.spinMode==1) { 
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels.symbol3Prize,lowerreels.symbol5Prize+1);}
else {
// Any other spin mode draws from 4 up to symbol4Prize inclusive.
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(4,lowerreels.symbol4Prize+1);};
 };
// The subtracting branches can push the target below symbol2Prize, so the floor is applied
// before rounding.
if (lowerreels._topwintarget<lowerreels.symbol2Prize) { 
lowerreels._topwintarget = lowerreels.symbol2Prize;};
// Rounds up to the next multiple of symbol1Prize, so symbol1Prize must be nonzero or this
// never ends; for example, 7 with symbol1Prize 5 becomes 10.
while (!(lowerreels._topwintarget%lowerreels.symbol1Prize==0)) {
lowerreels._topwintarget = lowerreels._topwintarget+1;
 }
;
// Logs the chosen target.
anywheresoftware.b4a.keywords.Common.LogImpl("810092666","Top Win Target"+BA.NumberToString(lowerreels._topwintarget),0);
// The tick count restarts at 0 so _updatewinremainder measures what is left of the new target.
lowerreels._currenttick = 0;
return "";
}
// The next target tick is the rest of the top win target, capped at symbol5Prize.
public static String  _updatewinremainder(anywheresoftware.b4a.BA _ba) throws Exception{
// _starttick restarts at 0 so _trytospend counts toward the new _targettick.
lowerreels._starttick = 0;
// With target 25 and symbol5Prize 10, currenttick 10 gives targettick 10 and currenttick 20 gives 5.
if (lowerreels._topwintarget-lowerreels._currenttick>=lowerreels.symbol5Prize) { 
lowerreels._targettick = lowerreels.symbol5Prize;
 }else {
lowerreels._targettick = lowerreels._topwintarget-lowerreels._currenttick;
 };
return "";
}
// Steps the reel index back by one, wrapping from 1 round to 16.
public static byte  _wrapreelindexdown(anywheresoftware.b4a.BA _ba,byte _index) throws Exception{
// Example: 5 becomes 4 and 1 becomes 16; an index of 0 comes back as -1, as only a result of 0
// wraps. The 16 matches the strip length after which the symbol tables repeat.
_index = (byte) (_index-1);
if (_index==0) { 
return 16;};
return _index;
}
}
