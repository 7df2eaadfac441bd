/*
 * Runs as the app's starter service and prepares the state the game shares for the whole process.
 * Creation builds the BA runtime once per process and raises service_create, whose handler reads
 * saved settings, loads the sound pool and loads the fruit, jackpot and logo pictures, either at
 * full size or scaled to fractions of the screen. The public static fields hold that state, so
 * there is one copy per process, and it is only usable after _process_globals has allocated the
 * wrappers and _service_create has filled them. Start requests reach handleStart at once, or
 * through a runnable queued until layouts are ready. A nested broadcast receiver turns broadcasts
 * into start requests for this same service.
 */
package com.AlneLia;

import adr.stringfunctions.stringfunctions;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Android service whose static members double as the process-wide store for settings, timings,
 * bitmaps and sound ids; the instance side only exists to drive the BA lifecycle events.
 */
public class starter extends Service {

	/**
	 * Set to the newest instance at the start of each onCreate, before service_create is raised,
	 * so _service_create can reach the instance-held module references through it.
	 */
	static starter mostCurrent;
	/**
	 * Created on the first onCreate of the process and kept for the rest of it; a later onCreate
	 * sees it non-null and skips the one-time setup, reusing the same runtime and loaded subs.
	 */
	public static BA processBA;
	/**
	 * Read from the saved StakeOption value in _service_create, defaulting to 1 when nothing is
	 * stored.
	 */
	public static byte stakeOption;
	/**
	 * Read from the saved SlotVersion value in _service_create, defaulting to 1.
	 */
	public static byte slotVersion;
	/**
	 * Restored from the saved SpinCount value at service creation, defaulting to 0; parsed as a
	 * double first, then truncated to long.
	 */
	public static long spinCountTotal;
	/** When this process's session began (ms), set in service_create; the bank record reports the seconds since. */
	public static long sessionStartTime;
	public static byte jackpotLevel;
	public static byte winLevel;
	public static stringfunctions stringHelper;
	/**
	 * Fixed at 1920 by _service_create rather than measured; the picture loaders size themselves
	 * from GetDeviceLayoutValues instead.
	 */
	public static int screenWidth;
	/**
	 * Set to 10 by _service_create; zero until then.
	 */
	public static int reelCount;
	public static double spinsLeft;
	public static int reelIndex;
	public static double betAmount;
	public static double totalBet;
	public static double lineBet;
	public static double coinValue;
	public static byte lineCount;
	public static byte reelState;
	/**
	 * Fixed at 120 by _service_create, with reelLeftOffset fixed at 88 just after it.
	 */
	public static int reelTopOffset;
	public static int reelLeftOffset;
	public static double spinSpeed;
	
	/**
	 * Switched on by _service_create, so each new process starts with it true even though
	 * _process_globals sets it false.
	 */
	public static boolean autoSpinEnabled;
	/**
	 * Reset to the empty string by _process_globals and not set elsewhere in this class.
	 */
	public static String pendingText = "";
	
	
	public static int spinStage;
	public static double winAmount;
	public static double jackpotAmount;
	public static long lastSpinTime;
	public static long spinStartTime;
	
	
	
	
	public static double reelSpinDelay;
	
	public static double reelStopDelay;
	
	public static boolean isSpinning;
	
	public static boolean isJackpotRunning;
	public static double maxWin;
	
	
	
	
	/**
	 * Given 1000 by _service_create.
	 */
	public static long reelStopTime;
	
	
	/**
	 * Each picture field holds an empty wrapper from _process_globals until _loadfruitbitmaps or
	 * _loadwinfruitbitmaps replaces it with a loaded or scaled asset.
	 */
	public static CanvasWrapper.BitmapWrapper cherryLitBitmap;
	public static CanvasWrapper.BitmapWrapper lemonSlrBitmap;
	public static CanvasWrapper.BitmapWrapper plumSlrBitmap;
	public static CanvasWrapper.BitmapWrapper melonSlrBitmap;
	public static CanvasWrapper.BitmapWrapper cherryFruitBitmap;
	public static CanvasWrapper.BitmapWrapper orangeBitmap;
	public static CanvasWrapper.BitmapWrapper lemonBitmap;
	public static CanvasWrapper.BitmapWrapper plumBitmap;
	public static CanvasWrapper.BitmapWrapper melonBitmap;
	public static CanvasWrapper.BitmapWrapper cherryMovingBitmap;
	public static CanvasWrapper.BitmapWrapper orangeSlrBitmap;
	public static CanvasWrapper.BitmapWrapper cherryDarkBitmap;
	public static CanvasWrapper.BitmapWrapper orangeLitBitmap;
	public static CanvasWrapper.BitmapWrapper orangeDarkBitmap;
	public static CanvasWrapper.BitmapWrapper lemonLitBitmap;
	public static CanvasWrapper.BitmapWrapper lemonDarkBitmap;
	public static CanvasWrapper.BitmapWrapper plumLitBitmap;
	public static CanvasWrapper.BitmapWrapper plumDarkBitmap;
	public static CanvasWrapper.BitmapWrapper melonLitBitmap;
	public static CanvasWrapper.BitmapWrapper melonDarkBitmap;
	
	/**
	 * Filled by _loadfruitbitmaps with one size check for the two jackpot pictures and another for
	 * the two feature-logo pictures.
	 */
	public static CanvasWrapper.BitmapWrapper jackpot1Bitmap;
	public static CanvasWrapper.BitmapWrapper jackpot2Bitmap;
	public static CanvasWrapper.BitmapWrapper featureLogoLitBitmap;
	public static CanvasWrapper.BitmapWrapper featureLogoDarkBitmap;
	/**
	 * Allocated in _process_globals and initialised in _loadsounds; every int sound field below is
	 * an id returned by its Load call.
	 */
	public static SoundPoolWrapper soundPoolWrapper;

	
	/**
	 * Both players are allocated in _process_globals and only initialised in _loadsounds; nothing
	 * here gives them a source.
	 */
	public static MediaPlayerWrapper mediaPlayer;
	public static MediaPlayerWrapper backgroundMusic;
	/**
	 * Zero until _loadsounds stores the pool's id for the matching asset.
	 */
	public static int countEndSoundId;
	public static int buttonClickSound;
	public static int insertCoinSound;
	public static int startClickedSound;
	public static int reelsHoldCancelSound;
	public static int reelStopSound;
	public static int buzzerSound;
	public static int reelHoldSound;
	public static int winYoureAWinnerSound;
	public static int jackpotStartSound;
	public static int nudgeOneSound;
	public static int nudgeTwoSound;
	public static int nudgeThreeSound;
	public static int winCongratulationsSound;
	public static int winFantasticFruitSound;
	public static int winFruityBabySound;
	public static int winCherriesSound;
	public static int winOrangesSound;
	public static int winLemonSound;
	public static int winPlumsSound;
	public static int winMelonsSound;
	public static int hereWeGoSound;
	
	public static double unusedDouble;
	/**
	 * Only zeroed by _process_globals; this class sets no other value for these bank and payout
	 * fields.
	 */
	public static double bankBalance;
	public static double pendingCoinsIn;
	public static double pendingCoinsOut;
	public static double pendingCoinsClaimed;
	public static double stake;
	public static double baseStake;
	public static double minimumPayout;
	public static double winPercent;
	public static double lowThreshold;
	public static int spinMode;
	public static int sessionPrefix;
	
	/**
	 * Made fresh on each onCreate and handed to handleStartIntent when the start sub takes an
	 * intent argument.
	 */
	private ServiceHelper _service;
	public Common __c = null;
	/**
	 * Module references left null at construction; _service_create reads saved values through
	 * _statemanager.
	 */
	public main _main = null;
	public lowerreels _lowerreels = null;
	public lowerreelscode _lowerreelscode = null;
	public statemanager _statemanager = null;
	public saveonlinerecords _saveonlinerecords = null;
	public httputils2service _httputils2service = null;

	/**
	 * Hands the runtime this service's class, for code that needs the class object rather than an
	 * instance.
	 */
	public static Class<?> getObject() {
		return starter.class;
	}

	/**
	 * Splits setup into a once-per-process part, guarded by the processBA null check, and a
	 * per-instance part that wires the new ServiceHelper and raises service_create.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA being null is the sign of a new process; after this block it stays set, so the
		// reflection and sub loading below run only once.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.AlneLia", "com.AlneLia.starter");
			// In shell mode the runtime is told via a SHELL event before globals are set up; in
			// normal runs this check is false and nothing is raised.
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            // Looks up the main class by the package name at run time and calls its
            // initializeProcessGlobals, so the process globals are set up before any service event
            // runs.
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                // Any failure, such as the class or method being absent, is rethrown unchecked, so
                // the service's onCreate fails instead of going on with unset globals.
                throw new RuntimeException(e);
            }
			
            // Builds the sub-name-to-method table that raiseEvent dispatches through and that
            // handleStart queries for service_start.
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
		}
        // Done on every onCreate, so processBA.service always points at the newest instance even
        // when the runtime itself is reused.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.AlneLia.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Marks the runtime as not paused; raised events are meant to run while not paused, so
        // this comes before service_create.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Dispatches to _service_create, which loads settings, sounds and pictures synchronously
        // on this thread.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		// Runs whatever start handling was queued by onStartCommand while layouts were not ready.
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		/**
		 * Older start entry point; it forwards to onStartCommand with flags and startId both 0, so
		 * both paths share one handler.
		 */
		@Override
		public void onStart(Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
    /**
     * Passes handleStart to StarterHelper; when the helper returns true the empty branch does
     * nothing more, otherwise the queued runnable raises service_create again and then runs
     * handleStart.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			
			@Override
			public void run() {
				handleStart(intent);
			}
		}))
			;
		else {
			// Not ready yet: run the create event and the start handling once the layouts are ready
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				// Runs later from runWaitForLayouts; it un-pauses the runtime again because the
				// state may have changed since onCreate.
				public void run() {
					processBA.setActivityPaused(false);
			        BA.LogInfo("** Service (starter) Create **");
			        processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					// Clears the queued entry after handling so the same start is not replayed.
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        // Runs any hook registered for onstartcommand with the raw intent, flags and id, whichever
        // branch was taken above.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if Android kills the process the service is not recreated until
		// something starts it again.
		return Service.START_NOT_STICKY;
    }
    
    /**
     * Forwards the removal of the app's task to the service_taskremoved sub, whose handler here
     * does nothing.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * Raises service_start in the shape its handler expects; if no such sub was loaded, the intent
     * is dropped without an event.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The lookup key is the lowercase sub name in the table built by loadHtSubs.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A handler that takes parameters gets the intent wrapped by handleStartIntent;
    		// _service_start here takes one, so this branch is the one used.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	/**
	 * Only logs; no event is raised and none of the static state, bitmaps or sound ids is
	 * released, so they stay for the life of the process.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    /**
     * Returns null, so clients cannot bind to this service; it is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
	/**
	 * Called through the service_create event; it needs _process_globals to have run first,
	 * because the sound objects, picture wrappers and stringHelper it uses are created there.
	 */
	public static String  _service_create() throws Exception{
reelCount = 10;
autoSpinEnabled = anywheresoftware.b4a.keywords.Common.True;
sessionStartTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Sounds load before any settings are read, so a failing sound load stops the method before the
// saved values or pictures are touched.
_loadsounds();
// Stored values are parsed as double and then cast: "2" gives 2.0 and byte 2, while a stored 300
// would wrap to 44. A non-numeric value throws NumberFormatException and ends this handler.
starter.stakeOption = (byte)(Double.parseDouble(mostCurrent._statemanager._getvalue(processBA,"StakeOption","1")));
starter.slotVersion = (byte)(Double.parseDouble(mostCurrent._statemanager._getvalue(processBA,"SlotVersion","1")));
starter.lineCount = 0;
starter.reelTopOffset = 120;
starter.reelLeftOffset = 88;
// The same parse-then-cast path to long; a stored "12.7" becomes 12 because the cast truncates.
starter.spinCountTotal = (long)(Double.parseDouble(mostCurrent._statemanager._getvalue(processBA,"SpinCount","0")));
starter.reelStopTime = 1000;
// Fixed width value, set after the reel offsets and before the pictures load.
starter.screenWidth = 1920;
// Main fruit, jackpot and logo pictures load before the smaller win-fruit set; both read their
// sizes from the device layout.
_loadfruitbitmaps();
_loadwinfruitbitmaps();
// Last step, using stringHelper, the instance made in _process_globals.
starter.stringHelper._initialize(processBA);
return "";
}
/**
 * Loads three groups of pictures, each with its own target size from the device layout and a size
 * threshold that chooses full-size files or scaled copies. The scaled path tries the scaled load,
 * then the plain file, then the slr file, recording each failure with setLastException. Only an
 * exception from the final fallback leaves the method.
 */
public static String  _loadfruitbitmaps() throws Exception{
// One BitmapPlus instance serves every createScaledBitmap call in the method.
flm.b4a.bitmapplus.BitmapPlus _bmp = null;
int _newwidth = 0;
int _newheight = 0;
_bmp = new flm.b4a.bitmapplus.BitmapPlus();
// Target is 5% of height and 14% of width, rounded: on a 1920x1080 layout the width is 268.8,
// giving 269, and the height is 54, so the scaled branch is taken; full size needs a layout height
// of at least 4990.
_newheight = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/100.0*5.0));
_newwidth = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/100.0*14.0));
// Large enough: use the full-size assets, otherwise scale them down to the target size
if (_newwidth>=250 && _newheight>=250) { 
// Full-size branch: each fruit tries its plain asset and falls back to the slr file if that load
// throws.
try { 
cherryFruitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cherry Fruit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
// The failure is recorded before the fallback load; if the slr file also fails, that exception
// leaves the method and the remaining pictures stay empty.
cherryFruitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cherry Fruit slr.png");
 };
try { 
orangeBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Orange Fruit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
orangeBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Orange Fruit slr.png");
 };
try { 
lemonBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Lemon Fruit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
lemonBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Lemon Fruit slr.png");
 };
try { 
plumBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Plum Fruit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
plumBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Plum Fruit slr.png");
 };
try { 
melonBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Melon Fruit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
melonBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Melon Fruit slr.png");
 };
 }else {
// Scaled branch: the asset is loaded, its Android bitmap is scaled to the computed width and
// height and wrapped again as a BitmapWrapper.
try { 
cherryFruitBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cherry Fruit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			// If loading or scaling fails, the unscaled asset is tried next, and the slr file only
			// after that.
			processBA.setLastException(e);
try { 
cherryFruitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cherry Fruit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
cherryFruitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cherry Fruit slr.png");
 };
 };
try { 
orangeBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Orange Fruit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
orangeBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Orange Fruit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
orangeBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Orange Fruit slr.png");
 };
 };
try { 
lemonBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Lemon Fruit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
lemonBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Lemon Fruit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
lemonBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Lemon Fruit slr.png");
 };
 };
try { 
plumBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Plum Fruit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
plumBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Plum Fruit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
plumBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Plum Fruit slr.png");
 };
 };
try { 
melonBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Melon Fruit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
melonBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Melon Fruit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
melonBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Melon Fruit slr.png");
 };
 };
 };
// These five load unscaled on every screen and with no fallback, so a missing file here aborts the
// rest of the method.
cherryMovingBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Cherry Fruit moving.png");
orangeSlrBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Orange Fruit slr.png");
lemonSlrBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Lemon Fruit slr.png");
plumSlrBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Plum Fruit slr.png");
melonSlrBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"melon Fruit slr.png");
// Jackpot target is 4.9% of height and 49% of width: on 1920x1080 that is 53 by 940.8 rounded to
// 941, under the 948 width threshold, so the scaled copies are used.
_newheight = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/100.0*4.9));
_newwidth = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/100.0*49.0));
// Full size needs both 948 wide and 206 high at once; failing either one selects scaling.
if (_newwidth>=948 && _newheight>=206) { 
try { 
jackpot1Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 1.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
jackpot1Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 1s lr.png");
 };
try { 
jackpot2Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 2.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
jackpot2Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 2 slr.png");
 };
 }else {
try { 
// Same three-step chain as the fruit: scaled, then plain, then slr.
jackpot1Bitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 1.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
jackpot1Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 1.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
jackpot1Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 1s lr.png");
 };
 };
try { 
jackpot2Bitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 2.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
jackpot2Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 2.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
jackpot2Bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"JACKPOT 2 slr.png");
 };
 };
 };
// Height divides by 23 rather than 100 before multiplying by 4.9: a 1080 layout height gives about
// 230.1, so 230, and the width is 1920 times 0.1125, so 216.
_newheight = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/23.0*4.9));
_newwidth = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/100.0*11.25));
// Both must reach 500 by 497, so the 1920x1080 example above takes the scaled path.
if (_newwidth>=500 && _newheight>=497) { 
try { 
featureLogoLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Lit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
featureLogoLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Lit slr.png");
 };
try { 
featureLogoDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Dark.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
featureLogoDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Dark slr.png");
 };
 }else {
try { 
// Each logo tries a scaled copy first, then the unscaled file, then its slr file.
featureLogoLitBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Lit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
featureLogoLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Lit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
featureLogoLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Lit slr.png");
 };
 };
try { 
featureLogoDarkBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Dark.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
featureLogoDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Dark.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
featureLogoDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Feature Logo Dark slr.png");
 };
 };
 };
// Logged only after all three groups have loaded, so its absence in the log means an exception
// left the method early.
anywheresoftware.b4a.keywords.Common.LogImpl("88323295","Fruits Loaded OK",0);
return "";
}
/**
 * Loads the lit and dark win-fruit pictures, cherry to plum at one target size and melon at a
 * larger one, using the same full-size-or-scaled choice as _loadfruitbitmaps.
 */
public static String  _loadwinfruitbitmaps() throws Exception{
flm.b4a.bitmapplus.BitmapPlus _bmp = null;
int _newwidth = 0;
int _newheight = 0;
_bmp = new flm.b4a.bitmapplus.BitmapPlus();
// Target is 3.5% of height and 8% of width: 1920x1080 gives 154 by 37.8, so 38; the 75 threshold
// fails on height and the scaled path runs.
_newheight = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/100.0*3.5));
_newwidth = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/100.0*8.0));
// Large enough: use the full-size assets, otherwise scale them down to the target size
if (_newwidth>=75 && _newheight>=75) { 
// Full-size branch: each picture tries its plain file and falls back to its slr file.
try { 
cherryLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Lit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
cherryLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Lit slr.png");
 };
try { 
cherryDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Dark.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
cherryDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Dark slr.png");
 };
try { 
orangeLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Lit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
orangeLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Lit slr.png");
 };
try { 
orangeDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Dark.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
orangeDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Dark slr.png");
 };
try { 
lemonLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Lit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
lemonLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Lit slr.png");
 };
try { 
lemonDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Dark.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
lemonDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Dark slr.png");
 };
try { 
plumLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Lit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
plumLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Lit slr.png");
 };
try { 
plumDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Dark.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
plumDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Dark slr.png");
 };
 }else {
// Scaled branch: each picture tries a scaled copy first and records any failure before its
// fallback loads.
try { 
cherryLitBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Lit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
cherryLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Lit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
cherryLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Lit.png");
 };
 };
try { 
cherryDarkBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Dark.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			// The Dark pictures retry the plain file and then use their slr file if that also
			// fails.
			processBA.setLastException(e);
try { 
cherryDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Dark.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
cherryDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Cherry Dark slr.png");
 };
 };
try { 
orangeLitBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Lit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
orangeLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Lit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
orangeLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Lit.png");
 };
 };
try { 
orangeDarkBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Dark.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
orangeDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Dark.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
orangeDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit Orange Dark slr.png");
 };
 };
try { 
lemonLitBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Lit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
lemonLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Lit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
lemonLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Lit.png");
 };
 };
try { 
lemonDarkBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Dark.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
lemonDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Dark.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
lemonDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit lemon Dark slr.png");
 };
 };
try { 
plumLitBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Lit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
plumLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Lit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
plumLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Lit.png");
 };
 };
try { 
plumDarkBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Dark.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
plumDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Dark.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
plumDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit plum Dark slr.png");
 };
 };
 };
// Melon is sized separately at 10% of height and 22% of width: 1920x1080 gives 422 by 108, both
// over 100, so the full-size files are used there.
_newheight = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Height/100.0*10.0));
_newwidth = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width/100.0*22.0));
// Both sides must reach 100; a layout of 900 height gives 90, so the scaled path runs.
if (_newwidth>=100 && _newheight>=100) { 
try { 
melonLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Lit.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
melonLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Lit slr.png");
 };
try { 
melonDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Dark.png");
 } 
       catch (Exception e) {
			processBA.setLastException(e); 
melonDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Dark slr.png");
 };
 }else {
try { 
melonLitBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Lit.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
melonLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Lit.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
melonLitBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Lit.png");
 };
 };
try { 
melonDarkBitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),_bmp.createScaledBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Dark.png").getObject()),_newwidth,_newheight,anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
try { 
melonDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Dark.png");
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); 
melonDarkBitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Fruit melon Dark slr.png");
 };
 };
 };
return "";
}
/**
 * Prepares the two media players and a sound pool, then loads each short effect from the assets
 * and keeps its id in the matching static field for later playback.
 */
public static String  _loadsounds() throws Exception{
// Both players were allocated in _process_globals; this only initialises them and loads no file
// into either.
starter.mediaPlayer.Initialize();
starter.backgroundMusic.Initialize();
// The pool is limited to 10 streams at once, so further overlapping effects compete for those
// slots.
starter.soundPoolWrapper.Initialize(10);
// Android's SoundPool loads in the background, so an id is returned before the sound is ready and
// an immediate play can be silent.
starter.buttonClickSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button click.mp3");
starter.insertCoinSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Insert Coin.mp3");
starter.startClickedSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Start Clicked.mp3");
starter.reelStopSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Reel Stop.mp3");
starter.reelsHoldCancelSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ReelsHoldCancel.mp3");
starter.buzzerSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buzzer.mp3");
starter.nudgeOneSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Nudge One.mp3");
starter.nudgeTwoSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Nudge two.mp3");
starter.nudgeThreeSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Nudge three.mp3");
starter.winCongratulationsSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Sound Congratulations.mp3");
starter.winFantasticFruitSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Sound Fantastic Fruit.mp3");
starter.winFruityBabySound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Sound Fruity Baby.mp3");
starter.winYoureAWinnerSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Sound You're a winner.mp3");
starter.reelHoldSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Reel Hold.mp3");
starter.countEndSoundId = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Count End.mp3");
starter.jackpotStartSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Jackpot Start.mp3");
starter.winCherriesSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Cherries.mp3");
starter.winOrangesSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Oranges.mp3");
starter.winLemonSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Lemon.mp3");
starter.winPlumsSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Plums.mp3");
starter.winMelonsSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Win Melons.mp3");
// Unlike the others, this effect is a WAV file; the pool loads it through the same call.
starter.hereWeGoSound = starter.soundPoolWrapper.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Here We Go.wav");
return "";
}
/**
 * Lets a broadcast reach the starter: each received broadcast becomes a start request for this
 * service.
 */
public static class starter_BR extends android.content.BroadcastReceiver {

	@Override
	public void onReceive(android.content.Context context, android.content.Intent intent) {
// A new intent aimed at this service class is built for every broadcast received.
BA.LogInfo("** Receiver (starter) OnReceive **");

		Intent in = new Intent(context, starter.class);
		// The original broadcast is kept as an extra only when present, so a null intent still
		// starts the service, just without it.
		if (intent != null)
			in.putExtra("b4a_internal_intent", intent);
		// Start is handed to the helper, which then reaches onStartCommand and handleStart.
		anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
	}

}
/**
 * Handler for service_destroy; it does nothing and returns the empty string.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Receives the wrapped start intent from handleStart but ignores it and returns the empty string.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Answers true for every uncaught error, without looking at the exception or stack trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Target of the event raised by onTaskRemoved; it does nothing.
 */
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Resets the game fields to 0, false or the empty string and allocates new wrappers, players,
 * sound pool and stringHelper. It has to run before _service_create, which calls methods on these
 * objects; processBA and mostCurrent are not touched.
 */
public static String  _process_globals() throws Exception{
jackpotLevel = 0;
reelIndex = 0;
spinsLeft = 0;
lineCount = 0;
reelTopOffset = 0;
reelLeftOffset = 0;
screenWidth = 0;
winLevel = 0;
// Constructed here but only initialised at the end of _service_create.
stringHelper = new stringfunctions();
autoSpinEnabled = false;
spinStage = 0;
betAmount = 0;
reelState = 0;
totalBet = 0;
lineBet = 0;
coinValue = 0;
spinSpeed = 0;
winAmount = 0;
jackpotAmount = 0;
maxWin = 0;
reelSpinDelay = 0;
sessionStartTime = 0L;
stakeOption = 0;
slotVersion = 0;
isSpinning = false;
spinStartTime = 0L;
lastSpinTime = 0L;
reelCount = 0;
reelStopDelay = 0;
isJackpotRunning = false;
pendingText = "";
spinCountTotal = 0L;
reelStopTime = 0L;
// Fresh empty wrappers, so any picture that is never loaded is an uninitialised wrapper rather
// than null.
cherryMovingBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
orangeSlrBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
lemonSlrBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
plumSlrBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
melonSlrBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
cherryFruitBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
orangeBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
lemonBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
plumBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
melonBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
cherryLitBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
cherryDarkBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
orangeLitBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
orangeDarkBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
lemonLitBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
lemonDarkBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
plumLitBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
plumDarkBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
melonLitBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
melonDarkBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
jackpot1Bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
jackpot2Bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
featureLogoLitBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
featureLogoDarkBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// New sound objects; _loadsounds must initialise them before any Load call.
soundPoolWrapper = new anywheresoftware.b4a.audio.SoundPoolWrapper();
mediaPlayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
backgroundMusic = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// Sound ids go back to 0 and only become usable after _loadsounds runs again.
buttonClickSound = 0;
insertCoinSound = 0;
startClickedSound = 0;
reelsHoldCancelSound = 0;
reelStopSound = 0;
buzzerSound = 0;
reelHoldSound = 0;
countEndSoundId = 0;
jackpotStartSound = 0;
nudgeOneSound = 0;
nudgeTwoSound = 0;
nudgeThreeSound = 0;
winCongratulationsSound = 0;
winFantasticFruitSound = 0;
winFruityBabySound = 0;
winYoureAWinnerSound = 0;
winCherriesSound = 0;
winOrangesSound = 0;
winLemonSound = 0;
winPlumsSound = 0;
winMelonsSound = 0;
hereWeGoSound = 0;
unusedDouble = 0;
// Bank and payout values start at zero in each new process; nothing in this class restores them
// from storage.
bankBalance = 0;
pendingCoinsIn = 0;
pendingCoinsOut = 0;
pendingCoinsClaimed = 0;
stake = 0;
baseStake = 0;
minimumPayout = 0;
winPercent = 0;
lowThreshold = 0;
spinMode = 0;
sessionPrefix = 0;
return "";
}
}
