/*
 * Uploads a play session's coin totals as a bank record to a remote database through a request
 * manager, with retries and a locally stored fallback. savebank merges earlier failed totals saved
 * at the same stake, copies the pending counters into static totals, clears them and calls
 * savebankrecord, which sends a tagged command. Results come back through jobdone: failures retry
 * and then persist the totals, and successes go to the request manager, which calls
 * reqmanager_result. service_start must run before any save, because it initializes the request
 * manager.
 */
package com.AlneLia;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class saveonlinerecords extends Service {

	/**
	 * Live service instance, set in onCreate and cleared in onDestroy; the static methods below
	 * reach other modules through it, so they throw a NullPointerException when no instance
	 * exists.
	 */
	static saveonlinerecords mostCurrent;
	/**
	 * Process-wide context shared by every service instance; it is created only while null, so a
	 * recreated service reuses it.
	 */
	public static BA processBA;

	public static Class<?> getObject() {
		return saveonlinerecords.class;
	}

	private ServiceHelper _service;

	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// Process setup (globals, sub lookup table, helper init) runs once per process, not once
		// per service creation.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.AlneLia", "com.AlneLia.saveonlinerecords");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false, new Object[0]);
			}
			try {
				// Calls initializeProcessGlobals on the package's main class by reflection; any
				// failure is rethrown unchecked, which aborts creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main")
						.getMethod("initializeProcessGlobals", new Class[0])
						.invoke(null, new Object[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills htSubs, the name-to-method map that handleStart consults for "service_start".
			processBA.loadHtSubs(getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, new Object[] { "com.AlneLia.saveonlinerecords", processBA, _service, anywheresoftware.b4a.keywords.Common.Density });
		}
		// service_create is raised here only if the starter helper allows it; otherwise the queued
		// runnable in onStartCommand raises it just before the start event.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (saveonlinerecords) Create ***");
			processBA.raiseEvent(null, "service_create", new Object[0]);
		}
		processBA.runHook("oncreate", this, null);
	}

	/**
	 * Legacy start callback routed into onStartCommand.
	 */
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
	public int onStartCommand(final Intent intent, int flags, int startId) {
		if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
		}));
		else {
			// Deferred path: the runnable raises service_create, then handles the start, then
			// removes itself from the waiting list, so create always precedes start.
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (saveonlinerecords) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[] { intent, flags, startId });
		// Not sticky: Android does not recreate the service after killing it unless a new start is
		// delivered.
		return Service.START_NOT_STICKY;
	}

	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (saveonlinerecords) Start **");
		java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
		if (startEvent != null) {
			// The intent wrapper is passed only when the start sub declares parameters.
			if (startEvent.getParameterTypes().length > 0) {
				anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
				processBA.raiseEvent(null, "service_start", iw);
			} else {
				processBA.raiseEvent(null, "service_start");
			}
		}
	}

	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (saveonlinerecords) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		// After this, static methods that go through mostCurrent fail until the service is created
		// again.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	/**
	 * Forwards any broadcast to the service, carrying the original intent as the
	 * "b4a_internal_intent" extra.
	 */
	public static class saveonlinerecords_BR extends android.content.BroadcastReceiver {

		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (saveonlinerecords) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, saveonlinerecords.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
	/**
	 * Binding is not supported, so clients can only start the service.
	 */
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static dbrequestmanager _requestmanager = null;
/**
 * Sends made for the current save: savebank resets it to 0 and savebankrecord increments it before
 * each send.
 */
public static byte _saveattempts = 0;
/**
 * Totals of the save in flight; savebank copies them from the pending counters and every retry
 * resends them unchanged.
 */
public static double _coinsin = 0;
public static double _coinsout = 0;
public static double _coinsclaimed = 0;
public com.AlneLia.main _main = null;
public com.AlneLia.lowerreels _lowerreels = null;
public com.AlneLia.starter _starter = null;
public com.AlneLia.lowerreelscode _lowerreelscode = null;
public com.AlneLia.statemanager _statemanager = null;
public com.AlneLia.httputils2service _httputils2service = null;
/**
 * Coins out per stake unit, computed in double then cast, e.g. coinsout 30 at stake 2 gives 15.0.
 */
public static float  _getpayoutratio() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("820905986",BA.NumberToString(_coinsout),0);
anywheresoftware.b4a.keywords.Common.LogImpl("820905987",BA.NumberToString(mostCurrent._starter.stake),0);
anywheresoftware.b4a.keywords.Common.LogImpl("820905988",BA.NumberToString(_coinsout/mostCurrent._starter.stake),0);
return (float) (_coinsout/mostCurrent._starter.stake);
}
/**
 * DateTime.getNow is in milliseconds, so a 95,400 ms gap gives 95 whole seconds.
 */
public static int  _getelapsedseconds() throws Exception{
return (int) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-mostCurrent._starter.sessionStartTime)/(double)1000);
}
/**
 * Resets module state; the new request manager stays uninitialized until service_start.
 */
public static String  _process_globals() throws Exception{
_saveattempts = 0;
_requestmanager = new dbrequestmanager();
_coinsin = 0;
_coinsout = 0;
_coinsclaimed = 0;
return "";
}
/**
 * Results are routed by the tag given at send time, not by the command name; only
 * "AddBankRecordNew" refreshes the balance and zeroes the pending counters.
 */
public static String  _reqmanager_result(com.AlneLia.main._dbresult _result) throws Exception{
if ((_result.Tag).equals("AddBankRecordNew")) { 
mostCurrent._starter.bankBalance = mostCurrent._lowerreelscode.computeAdjustedAmount(processBA);
mostCurrent._starter.pendingCoinsIn = 0;
mostCurrent._starter.pendingCoinsOut = 0;
mostCurrent._starter.pendingCoinsClaimed = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Party Fruits : Bank Update Sucessful"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("820643853","New bank "+BA.NumberToString(mostCurrent._starter.bankBalance),0);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Unknown Query"),BA.ObjectToCharSequence(""),processBA);
 };
return "";
}
public static String  _savebankrecord() throws Exception{
com.AlneLia.main._dbcommand _stmt = null;
// Logged before the increment, so the first send logs 0.
anywheresoftware.b4a.keywords.Common.LogImpl("820774914","Saving Attempt "+BA.NumberToString(_saveattempts),0);
_saveattempts = (byte) (_saveattempts+1);
_stmt = new com.AlneLia.main._dbcommand();
_stmt.Initialize();
_stmt.Name = "AddBankRecordNewv2";
// Parameters in order: spin stage, the three totals, install id, constant 1, session prefix joined
// with the version code as text (prefix 7 and version 12 give "712"), payout ratio with exactly
// two decimals (15 gives "15.00"), stake in hundredths (2.5 gives 250) and elapsed seconds.
_stmt.Parameters = new Object[]{mostCurrent._starter.spinStage,_coinsin,_coinsout,_coinsclaimed,mostCurrent._lowerreelscode.getUniqueInstallId(processBA),1,BA.NumberToString(mostCurrent._starter.sessionPrefix)+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),anywheresoftware.b4a.keywords.Common.NumberFormat2(_getpayoutratio(),1,2,2,anywheresoftware.b4a.keywords.Common.False),mostCurrent._starter.stake*100,_getelapsedseconds()};
_requestmanager._executewithtag(_stmt,"AddBankRecordNew");
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Results are delivered to this service; the link comes from the "RdcLink" state value, falling
// back to a built-in address.
_requestmanager._initialize(processBA,saveonlinerecords.getObject(),mostCurrent._statemanager._getvalue(processBA,"RdcLink","http://203.0.113.10:17178/rdc"));
return "";
}
public static String  _jobdone(com.AlneLia.httpjob _job) throws Exception{
// Failed jobs are routed by job name, successful ones by job tag.
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
if ((_job._jobname).equals("AddBankRecordNew")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("820709385","Error : AddBankRecordNew",0);
// The failed job is completed before any retry, so each attempt uses a new job.
_job._job_complete();
// Retry a few times, then keep the unsaved values for the next save
if (_saveattempts<5) { 
// Trace: savebank sets the count to 0 and the first send makes it 1; failures at 1 to 4 resend,
// and a failure at 5 falls through to storage, so at most five sends are made.
_savebankrecord();
 }else {
// Storage happens only when no earlier failure is stored ("FailedStake" is "0"); otherwise the
// stored values stay and this failure's totals are not written.
if ((mostCurrent._statemanager._getvalue(processBA,"FailedStake","0")).equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Party Fruits : Bank Update Failed - Update Will Save Next Time"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._statemanager._setvalue(processBA,"FailedCoinsIn",BA.NumberToString(_coinsin));
mostCurrent._statemanager._setvalue(processBA,"FailedCoinsOut",BA.NumberToString(_coinsout));
mostCurrent._statemanager._setvalue(processBA,"FailedCoinsClaimed",BA.NumberToString(_coinsclaimed));
// Stake kept with exactly one decimal, e.g. 2 becomes "2.0", the same format savebank compares
// with.
mostCurrent._statemanager._setvalue(processBA,"FailedStake",anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._starter.stake,1,1,1,anywheresoftware.b4a.keywords.Common.False));
mostCurrent._statemanager._save(processBA);
anywheresoftware.b4a.keywords.Common.LogImpl("820709399","Failed : "+mostCurrent._statemanager._getvalue(processBA,"FailedCoinsIn","0")+" "+mostCurrent._statemanager._getvalue(processBA,"FailedCoinsOut","0")+" "+mostCurrent._statemanager._getvalue(processBA,"FailedCoinsClaimed","0"),0);
 };
 };
 }else {
_job._job_complete();
anywheresoftware.b4a.keywords.Common.LogImpl("820709407","Error : Unknown Tag",0);
 };
 }else {
// The request manager decodes the reply and raises the "ReqManager" result event, which reaches
// reqmanager_result.
if ((_job._jobtag).equals("DBRequest")) { 
_requestmanager._handlejob(_job,"ReqManager");
_job._job_complete();
 };
 };
return "";
}
public static String  _savebank() throws Exception{
double _failedcoinsin = 0;
double _failedcoinsout = 0;
double _failedcoinsclaimed = 0;
double _failedstake = 0;
// Removes the value of unplayed spins, e.g. 50 pending with 5 spins left at stake 2 leaves 40.
mostCurrent._starter.pendingCoinsIn = mostCurrent._starter.pendingCoinsIn-mostCurrent._starter.spinsLeft*mostCurrent._starter.stake;
anywheresoftware.b4a.keywords.Common.LogImpl("820578314","Checking : "+mostCurrent._statemanager._getvalue(processBA,"FailedCoinsIn","0")+" "+mostCurrent._statemanager._getvalue(processBA,"FailedCoinsOut","0")+" "+mostCurrent._statemanager._getvalue(processBA,"FailedCoinsClaimed","0")+" "+mostCurrent._statemanager._getvalue(processBA,"FailedStake","0"),0);
// Missing keys default to "0"; a stored value that is not a number makes parseDouble throw.
_failedcoinsin = Double.parseDouble(mostCurrent._statemanager._getvalue(processBA,"FailedCoinsIn","0"));
_failedcoinsout = Double.parseDouble(mostCurrent._statemanager._getvalue(processBA,"FailedCoinsOut","0"));
_failedcoinsclaimed = Double.parseDouble(mostCurrent._statemanager._getvalue(processBA,"FailedCoinsClaimed","0"));
_failedstake = Double.parseDouble(mostCurrent._statemanager._getvalue(processBA,"FailedStake","0"));
// Merge values from an earlier failed upload if it was made at the same stake
if (_failedcoinsin>0.05 || _failedcoinsout>0.05 || _failedcoinsclaimed>0.05) { 
// Stakes are compared as one-decimal strings, so 2 and 2.0 match; totals of 0.05 or less are
// ignored by the check above.
if ((anywheresoftware.b4a.keywords.Common.NumberFormat2(_failedstake,1,1,1,anywheresoftware.b4a.keywords.Common.False)).equals(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._starter.stake,1,1,1,anywheresoftware.b4a.keywords.Common.False))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("820578322","We are doing it",0);
anywheresoftware.b4a.keywords.Common.LogImpl("820578323","Coins Before : "+BA.NumberToString(mostCurrent._starter.pendingCoinsIn)+" "+BA.NumberToString(mostCurrent._starter.pendingCoinsOut)+" "+BA.NumberToString(mostCurrent._starter.pendingCoinsClaimed),0);
mostCurrent._starter.pendingCoinsIn = mostCurrent._starter.pendingCoinsIn+_failedcoinsin;
mostCurrent._starter.pendingCoinsOut = mostCurrent._starter.pendingCoinsOut+_failedcoinsout;
mostCurrent._starter.pendingCoinsClaimed = mostCurrent._starter.pendingCoinsClaimed+_failedcoinsclaimed;
// Stored failures are cleared and saved so the same values are not merged again on the next save.
mostCurrent._statemanager._setvalue(processBA,"FailedCoinsIn",BA.NumberToString(0));
mostCurrent._statemanager._setvalue(processBA,"FailedCoinsOut",BA.NumberToString(0));
mostCurrent._statemanager._setvalue(processBA,"FailedCoinsClaimed",BA.NumberToString(0));
mostCurrent._statemanager._setvalue(processBA,"FailedStake","0");
mostCurrent._statemanager._save(processBA);
 };
 };
// Nothing is sent when no pending counter is above zero.
if (mostCurrent._starter.pendingCoinsIn>0 || mostCurrent._starter.pendingCoinsOut>0 || mostCurrent._starter.pendingCoinsClaimed>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("820578338","sAVING bANK",0);
_coinsin = mostCurrent._starter.pendingCoinsIn;
_coinsout = mostCurrent._starter.pendingCoinsOut;
_coinsclaimed = mostCurrent._starter.pendingCoinsClaimed;
anywheresoftware.b4a.keywords.Common.LogImpl("820578349","Coins After : "+BA.NumberToString(_coinsin)+" "+BA.NumberToString(_coinsout)+" "+BA.NumberToString(_coinsclaimed),0);
// The bank balance is refreshed before the pending counters are zeroed.
mostCurrent._starter.bankBalance = mostCurrent._lowerreelscode.computeAdjustedAmount(processBA);
mostCurrent._starter.pendingCoinsIn = 0;
mostCurrent._starter.pendingCoinsOut = 0;
mostCurrent._starter.pendingCoinsClaimed = 0;
// A new save starts with a fresh count, so it gets the full five sends.
_saveattempts = 0;
_savebankrecord();
 };
return "";
}
}
