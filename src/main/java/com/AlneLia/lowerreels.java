/*
 * Holds the game screen's shared state in static fields and builds the screen. onCreate creates
 * the process-wide BA on first use and has main run every module's process globals, then loads the
 * "lowerreels" layout into a FrameLayout and lets lowerreelscode set up its timers.
 * _process_globals sets every field back to zero, false or its start text and makes fresh Timer
 * objects. The fields are static, so they outlive a recreated activity and are reset only through
 * _process_globals.
 */
package com.AlneLia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.Timer;

/** The game screen. Its state lives in static fields that the lowerreelscode module reads and writes. */
public class lowerreels extends Activity {

	/**
	 * Set by the first onCreate; while it is non-null, later onCreate calls skip the process
	 * globals, so a recreated screen keeps its game state.
	 */
	public static BA processBA;
	/** Reel N's rows 1 to 4 (row 1 is the win line) and its stop on the reel strip. */
	public static byte reel1Symbol1, reel1Symbol2, reel1Symbol3, reel1Symbol4, reel1Stop;
	/**
	 * Reels 2 and 3 use the same layout as reel 1, as bytes, so symbol numbers and stops must stay
	 * within -128 to 127.
	 */
	public static byte reel2Symbol1, reel2Symbol2, reel2Symbol3, reel2Symbol4, reel2Stop;
	public static byte reel3Symbol1, reel3Symbol2, reel3Symbol3, reel3Symbol4, reel3Stop;
	/** The values of symbols 1 to 5. */
	public static int symbol1Prize, symbol2Prize, symbol3Prize, symbol4Prize, symbol5Prize;
	public static int _currentlinewin, _card2, _card3, _jackpot1, _jackpot2, _jackpot3, _topwintarget;
	public static int _currenttick, _starttick, _targettick, _spincount, _maxspins, targetPrize, featureIndex;
	public static double _balance, _accumulator, pendingAmount, releaseThreshold, payoutPool, collectedTotal;
	public static double finalWin, highestWin, totalWin;
	public static final int PAYOUT_FS_5X = 5, PAYOUT_FS_40COINS = 40, PAYOUT_FS_20COINS = 20, PAYOUT_FS_30X = 30, PAYOUT_FS_10COINS = 10;
	public static boolean _reel1held, _reel2held, _reel3held, _reelsstopped, _iswinpending;
	public static boolean _bonusactive, _freespinsactive, _holdactive, _gambleactive, _pendingcancel, featureHit;
	public static String _resultcode, _reelssetting;
	public static Timer _spintimer2, _autostoptimer, _nudgetimer, _spintimer, _celebratetimer, _streakybingotimer, _bonustimer, _countdowntimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.AlneLia", "com.AlneLia.lowerreels");
			// initializeProcessGlobals has its own once-only flag, so it returns at once if a
			// service has already run it.
			main.initializeProcessGlobals();
		}
		FrameLayout screen = new FrameLayout(this);
		setContentView(screen);
		try {
			// Loading the layout and setting up the timers throw checked exceptions that onCreate
			// cannot declare, so they are rethrown unchecked and creation of the activity fails.
			LayoutBuilder.loadLayout("lowerreels", processBA, screen);
			lowerreelscode._initializetimers(processBA);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _process_globals() throws Exception {
		reel1Symbol1 = reel1Symbol2 = reel1Symbol3 = reel1Symbol4 = reel1Stop = 0;
		reel2Symbol1 = reel2Symbol2 = reel2Symbol3 = reel2Symbol4 = reel2Stop = 0;
		reel3Symbol1 = reel3Symbol2 = reel3Symbol3 = reel3Symbol4 = reel3Stop = 0;
		symbol1Prize = symbol2Prize = symbol3Prize = symbol4Prize = symbol5Prize = 0;
		_currentlinewin = _card2 = _card3 = _jackpot1 = _jackpot2 = _jackpot3 = _topwintarget = 0;
		_currenttick = _starttick = _targettick = _spincount = _maxspins = targetPrize = featureIndex = 0;
		_balance = _accumulator = pendingAmount = releaseThreshold = payoutPool = collectedTotal = 0;
		finalWin = highestWin = totalWin = 0;
		_reel1held = _reel2held = _reel3held = _reelsstopped = _iswinpending = false;
		_bonusactive = _freespinsactive = _holdactive = _gambleactive = _pendingcancel = featureHit = false;
		// Four digit characters; ReelsTest expects a hold streak to end back on this value.
		_resultcode = "0000";
		_reelssetting = "";
		// Fresh Timer wrappers replace any earlier ones; onCreate's call to
		// lowerreelscode._initializetimers comes after this, so the objects exist by then.
		_spintimer2 = new Timer();
		_autostoptimer = new Timer();
		_nudgetimer = new Timer();
		_spintimer = new Timer();
		_celebratetimer = new Timer();
		_streakybingotimer = new Timer();
		_bonustimer = new Timer();
		_countdowntimer = new Timer();
		return "";
	}
}
