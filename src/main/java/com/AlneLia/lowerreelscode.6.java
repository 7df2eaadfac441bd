package com.AlneLia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class lowerreelscode {

	private static lowerreelscode mostCurrent = new lowerreelscode();
	public static byte flagByte = 0;
	public static int counterInt = 0;
	public static byte selectedLines = 0;
	public lowerreels lowerReelsModule = null;
	public starter starterModule = null;

	// Once the pending amount passes the threshold it is moved into the collected total
	// (sometimes keeping 10 back for the payout pool) and a new random threshold is set.
	public static String releasePendingPool(BA ba) throws Exception {
		if (lowerreels.pendingAmount > lowerreels.releaseThreshold) {
			// Rnd(1, 3) yields 1 or 2, so the 10 is held back on about half the releases, and only
			// when pending exceeds 12 times the base stake.
			if (Common.Rnd(1, 3) == 1) {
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
			lowerreels.pendingAmount = 0;
			// Rnd(2, 5) yields 2 to 4, so with a base stake of 1 the next threshold is 10, 15 or
			// 20.
			lowerreels.releaseThreshold = Common.Rnd(2, 5) * (5) * starter.baseStake;
		}
		return "";
	}
	// Sums, per symbol, the row at which it first shows on each reel (9 if absent)
	// and returns the highest symbol whose total is within the given distance.
	public static byte findNearWinSymbol(BA ba, byte _r1) throws Exception {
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
		for (_n = 1; _n <= 3; _n = (byte) (_n + 1)){
			for (_sym = 1; _sym <= 5; _sym = (byte) (_sym + 1)){
				// _v starts at 0 and _sym is never 0, so the scan reads rows 1 to 4 until a match;
				// if none matches, _c ends at 5.
				_v = 0;
				_c = 0;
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
		// Tested from symbol 5 down, so when several totals qualify the highest symbol wins.
		if (_s5 <= _r1) {
			Common.LogImpl("89896055","NW 5",0);
			return 5;
		}
		else {
			if (_s4 <= _r1) {
				Common.LogImpl("89896058","NW 4",0);
				return 4;
			}
			else {
				if (_s3 <= _r1) {
					Common.LogImpl("89896061","NW 3",0);
					return 3;
				}
				else {
					if (_s2 <= _r1) {
						Common.LogImpl("89896064","NW 2",0);
						return 2;
					}
					else {
						if (_s1 <= _r1) {
							Common.LogImpl("89896067","NW 1",0);
							return 1;
						}
					}
				}
			}
		}
		Common.LogImpl("89896070","NW 0",0);
		return 0;
	}
	public static String _process_globals() throws Exception {
		flagByte = 0;
		counterInt = 0;
		selectedLines = 0;
		return "";
	}
	/**
	 * Stop indices run from -4 to 20 (25 entries, case 0 is stop -4); any other index returns 0.
	 * In all three tables stops -2, 6 and 14 give symbol 4, and stops 2, 10 and 18 give symbol 5.
	 */
	public static byte symbolTableA(BA ba, byte _stopindex) throws Exception {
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
		return 0;
	}
	public static byte symbolTableB(BA ba, byte _stopindex) throws Exception {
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
		return 0;
	}
	public static byte symbolTableC(BA ba, byte _stopindex) throws Exception {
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
		return 0;
	}
	// Busy-waits (at most one second) while still processing UI events.
	public static String pauseWithEvents(BA ba, long _delayms) throws Exception {
		if (_delayms > 1000L) {
			_delayms = 1000L;
		}
		long _start = DateTime.getNow();
		while (DateTime.getNow() <= _start + _delayms) {
			Common.DoEvents();
		}
		return "";
	}
	/**
	 * Only the top row is checked, and any two equal reels count as a hit. Two and three matches
	 * pay the same symbol prize.
	 */
	public static boolean checkPaylineHit(BA ba) throws Exception {
		byte _winsym = 0;
		int _maxps = 0;
		int _n = 0;
		_maxps = 0;
		if (lowerreels.reel1Symbol1==lowerreels.reel2Symbol1 || lowerreels.reel1Symbol1==lowerreels.reel3Symbol1 || lowerreels.reel2Symbol1==lowerreels.reel3Symbol1) {
			_winsym = 0;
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
			// A matched symbol outside 1 to 5 fits no case, so _n stays 0 and the check fails.
			switch (BA.switchObjectToInt(_winsym,(byte)(1),(byte)(2),(byte)(3),(byte)(4),(byte)(5))) {
				case 0: {
					_n = 1;
					_maxps = lowerreels.symbol1Prize;
					break;
				}
				case 1: {
					_n = 2;
					_maxps = lowerreels.symbol2Prize;
					break;
				}
				case 2: {
					_n = 3;
					_maxps = lowerreels.symbol3Prize;
					break;
				}
				case 3: {
					_n = 4;
					_maxps = lowerreels.symbol4Prize;
					break;
				}
				case 4: {
					_n = 5;
					_maxps = lowerreels.symbol5Prize;
					break;
				}
			}
		}
		else {
			_n = 0;
		}
		// selectedLines keeps the symbol number only when true is returned; every rejecting branch
		// sets it back to 0.
		selectedLines = (byte)(_n);
		if (_n==0) {
			return false;
		}
		else if ((double)(_maxps)<starter.minimumPayout) {
			selectedLines = 0;
			return false;
		}
		else if ((double)(_maxps)>lowerreels.payoutPool) {
			selectedLines = 0;
			return false;
		}
		else if (rollChance(ba,_n)) {
			return true;
		}
		else {
			selectedLines = 0;
			return false;
		}
	}
	/**
	 * All three stops are chosen from selectedLines, which checkPaylineHit leaves at 0 unless it
	 * returned true.
	 */
	public static String setupSpin(BA ba) throws Exception {
		lowerreels.reel1Stop = findReelPosition(ba,(byte)(1),selectedLines);
		lowerreels.reel2Stop = findReelPosition(ba,(byte)(2),selectedLines);
		lowerreels.reel3Stop = findReelPosition(ba,(byte)(3),selectedLines);
		setReelStops(ba);
		arrangeReels(ba);
		applyReelConfig(ba);
		lowerreels.targetStopPosition = getStopPosition(ba,selectedLines);
		return "";
	}
}
