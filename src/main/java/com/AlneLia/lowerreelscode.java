package com.AlneLia;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class lowerreelscode {
	private static lowerreelscode mostCurrent = new lowerreelscode();
	public static byte flagByte = 0;
	public static int counterInt = 0;
	public static byte selectedLines = 0;
	public Common __c = null;
	public com.AlneLia.main mainModule = null;
	public com.AlneLia.lowerreels lowerReelsModule = null;
	public com.AlneLia.starter starterModule = null;
	public com.AlneLia.statemanager stateManager = null;
	public com.AlneLia.saveonlinerecords saveOnlineRecords = null;
	public com.AlneLia.httputils2service httpUtils2Service = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Decides whether the freshly set reel result may stand. A true return keeps the result, and
	 * false rejects it. Higher _reelindex values make acceptance more likely.
	 */
	public static boolean shouldAcceptReel(BA ba, int _reelindex) throws Exception {
		setReelStops(ba);
		arrangeReels(ba);
		applyReelConfig(ba);
		// The stop index is recorded before calculateReelWin and before any return, so even a
		// rejected result leaves it set.
		int _index = scoreMatchedSymbol(ba, mostCurrent.lowerReelsModule._reel1result, mostCurrent.lowerReelsModule._reel2offset, mostCurrent.lowerReelsModule._reel3result);
		mostCurrent.lowerReelsModule._currentstopindex = _index;
		calculateReelWin(ba);
		double _score = _index;
		// Any result at or below the low threshold is always accepted, whatever the hold state.
		if (_score <= mostCurrent.starterModule._lowthreshold) {
			return true;
		}
		// With all three reels held, a result above the threshold is accepted and marks the reels
		// as stopped.
		if (_score >= mostCurrent.starterModule._lowthreshold && mostCurrent.lowerReelsModule._reel1held && mostCurrent.lowerReelsModule._reel2held && mostCurrent.lowerReelsModule._reel3held) {
			mostCurrent.lowerReelsModule._reelsstopped = true;
			return true;
		}
		if (_score >= mostCurrent.starterModule._lowthreshold && !mostCurrent.lowerReelsModule._reel1held && !mostCurrent.lowerReelsModule._reel2held && !mostCurrent.lowerReelsModule._reel3held) {
			// No reel held
			if (!(_score >= mostCurrent.lowerReelsModule._balance)) {
				if (!(mostCurrent.lowerReelsModule._balance < mostCurrent.lowerReelsModule._featurestateone * 2)) {
					// Tiers are tested in this order, and the first one the index reaches decides.
					// Reordering them changes which odds apply.
					if (_index >= mostCurrent.lowerReelsModule._accumulatorthreshold) {
						if (!(mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule._accumulatorthreshold * 2) && _reelindex <= 30) {
							if (_reelindex > 20) {
								// Rnd excludes its upper bound, so Rnd(1, 3) == 1 is a 1 in 2
								// chance and Rnd(1, 5) == 1 is 1 in 4.
								if (Common.Rnd(1, 3) == 1) {
									mostCurrent.lowerReelsModule._currentstopindex = _index;
									return true;
								}
								return false;
							}
							if (Common.Rnd(1, 5) == 1) {
								mostCurrent.lowerReelsModule._currentstopindex = _index;
								return true;
							}
							return false;
						}
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_index >= mostCurrent.lowerReelsModule._featurestatetwo) {
						if (!(mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule._featurestatetwo * 2) && _reelindex <= 30) {
							if (_reelindex > 20) {
								if (Common.Rnd(1, 3) == 1) {
									mostCurrent.lowerReelsModule._currentstopindex = _index;
									return true;
								}
								return false;
							}
							if (Common.Rnd(1, 4) == 1) {
								mostCurrent.lowerReelsModule._currentstopindex = _index;
								return true;
							}
							return false;
						}
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_index >= mostCurrent.lowerReelsModule._featurestatefour) {
						if (!(mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule._featurestatefour * 2) && _reelindex <= 30) {
							if (_reelindex > 20) {
								if (Common.Rnd(1, 5) == 1) {
									mostCurrent.lowerReelsModule._currentstopindex = _index;
									return true;
								}
								return false;
							}
							if (Common.Rnd(1, 7) == 1) {
								mostCurrent.lowerReelsModule._currentstopindex = _index;
								return true;
							}
							return false;
						}
						// Unlike the tiers above, this tier stays random even when the balance is
						// large or _reelindex is over 30.
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentstopindex = _index;
							return true;
						}
						return false;
					}
					// Below _featurestateone, a result with no reels held is always rejected.
					if (_index < mostCurrent.lowerReelsModule._featurestateone) {
						return false;
					}
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule._accumulatorlimit * 2) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 5) == 1) {
							mostCurrent.lowerReelsModule._currentstopindex = _index;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 7) == 1) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
				}
			}
			// Reached when a random check fails or the balance rules out the result.
			return false;
		}
		// Some, but not all, reels held
		if (!(_score >= mostCurrent.lowerReelsModule._balance)) {
			if (!(mostCurrent.lowerReelsModule._balance < mostCurrent.lowerReelsModule._featurestateone * 2)) {
				if (_index >= mostCurrent.lowerReelsModule._accumulatorthreshold) {
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule._accumulatorthreshold * 2) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentstopindex = _index;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 5) == 1) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					return false;
				}
				if (_index >= mostCurrent.lowerReelsModule._featurestatetwo) {
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule._featurestatetwo * 2) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentstopindex = _index;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 4) == 1) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					return false;
				}
				if (_index >= mostCurrent.lowerReelsModule._featurestatefour) {
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule._featurestatefour * 2) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentstopindex = _index;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 4) == 1) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					return false;
				}
				if (_index >= mostCurrent.lowerReelsModule._accumulatorlimit) {
					if (mostCurrent.lowerReelsModule._balance > mostCurrent.lowerReelsModule._accumulatorlimit * 2) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 30) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_reelindex > 20) {
						if (Common.Rnd(1, 3) == 1) {
							mostCurrent.lowerReelsModule._currentstopindex = _index;
							return true;
						}
						return false;
					}
					if (Common.Rnd(1, 4) == 1) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					return false;
				}
				// Default odds of 1 in 9, kept when the first character check of the setting
				// yields "2".
				int _chance = 10;
				if (_index >= mostCurrent.lowerReelsModule._featurestateone) {
					if (_reelindex > 20) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					if (_index >= mostCurrent.lowerReelsModule._featurestateone && Common.Rnd(1, 10) == 1) {
						mostCurrent.lowerReelsModule._currentstopindex = _index;
						return true;
					}
					return false;
				}
				// Pick the acceptance odds from the reel setting
				stringfunctions _functions = mostCurrent.starterModule._stringfunctions;
				// A setting that yields "1" or "0" gives odds of 1 in 14. Any other value gives 1
				// in 7.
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
				// Past 50 tries the result is accepted without a random check.
				if (Common.Rnd(1, _chance) != 1 && _reelindex <= 50) {
					return false;
				}
				mostCurrent.lowerReelsModule._currentstopindex = _index;
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns base minus deducted plus added plus extra, rounded to two decimals. For example, 100
	 * - 12.5 + 3.256 + 0 = 90.756, which becomes 90.76.
	 */
	public static double computeAdjustedAmount(BA ba) throws Exception {
		double _amount = mostCurrent.starterModule._baseamount;
		double _adjusted = _amount - mostCurrent.starterModule._deductedamount;
		double _total = _adjusted + mostCurrent.starterModule._addedamount;
		// Grouping is off so the formatted text has no separators and parseDouble can read it
		// back.
		return Double.parseDouble(Common.NumberFormat2(_total + mostCurrent.starterModule._extraamount, 1, 2, 2, false));
	}
}
