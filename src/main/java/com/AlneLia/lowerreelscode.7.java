package com.AlneLia;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// Timer setup, stop-position lookup, spin accounting and win-state tracking for the lower reels.
public class lowerreelscode {
	private static lowerreelscode mostCurrent = new lowerreelscode();

	/**
	 * Each timer is initialized only once, so repeated calls leave existing timers untouched; the
	 * process BA is used when present, otherwise the given one.
	 */
	public static String  _initializetimers(BA ba) throws Exception{
		if (mostCurrent._lowerreels._spintimer2.IsInitialized() == false) 
		{mostCurrent._lowerreels._spintimer2.Initialize((ba.processBA == null ? ba : ba.processBA),"Spin",(long) (5));};
		if (mostCurrent._lowerreels._autostoptimer.IsInitialized() == false) 
		{mostCurrent._lowerreels._autostoptimer.Initialize((ba.processBA == null ? ba : ba.processBA),"ButtonFlash",(long) (400));};
		if (mostCurrent._lowerreels._nudgetimer.IsInitialized() == false) 
		{mostCurrent._lowerreels._nudgetimer.Initialize((ba.processBA == null ? ba : ba.processBA),"NudgeFlash",(long) (100));};
		if (mostCurrent._lowerreels._spintimer.IsInitialized() == false) 
		{mostCurrent._lowerreels._spintimer.Initialize((ba.processBA == null ? ba : ba.processBA),"MoneyCount",(long) (10));};
		if (mostCurrent._lowerreels._celebratetimer.IsInitialized() == false) 
		{mostCurrent._lowerreels._celebratetimer.Initialize((ba.processBA == null ? ba : ba.processBA),"Jackpot",(long) (11));};
		if (mostCurrent._lowerreels._streakybingotimer.IsInitialized() == false) 
		{mostCurrent._lowerreels._streakybingotimer.Initialize((ba.processBA == null ? ba : ba.processBA),"StreakyBingo",(long) (125));};
		if (mostCurrent._lowerreels._bonustimer.IsInitialized() == false) 
		{mostCurrent._lowerreels._bonustimer.Initialize((ba.processBA == null ? ba : ba.processBA),"TopBoardStart",(long) (125));};
		if (mostCurrent._lowerreels._countdowntimer.IsInitialized() == false) 
		{mostCurrent._lowerreels._countdowntimer.Initialize((ba.processBA == null ? ba :ba.processBA),"FeatureSelectTimer",(long) (100));};
		return "";
	}
	/**
	 * Turns every "¬" into a line feed (character 10); a null word throws.
	 */
	public static String  _convertlinebreaks(BA ba,String _sword) throws Exception{
		return _sword.replace((CharSequence)("¬"),BA.ObjectToString(Common.Chr((int) (10))));
	}
	/**
	 * Reels 1 to 5 each map to one stored field; any other number returns 0.
	 */
	public static int  _getstopposition(BA ba,byte _realreel) throws Exception{
		if (_realreel==1)
		{
			return mostCurrent._lowerreels._featurestateone;}
		else if (_realreel==2)
		{
			return mostCurrent._lowerreels._featurestatetwo;}
		else if (_realreel==3)
		{
			return mostCurrent._lowerreels._accumulatorlimit;}
		else if (_realreel==4)
		{
			return mostCurrent._lowerreels._featurestatefour;}
		else if (_realreel==5)
		{
			return mostCurrent._lowerreels._accumulatorthreshold;}
		else
		{return 0;}
	}
	/**
	 * Once the start tick reaches the target, a spend needs spins left under the maximum and a
	 * nonzero spin delay.
	 */
	public static boolean  _trytospend(BA ba) throws Exception{
		if (mostCurrent._lowerreels._starttick>=mostCurrent._lowerreels._targettick)
		{
			if (mostCurrent._lowerreels._spincount>=mostCurrent._lowerreels._maxspins)
			{
				return false;}
			if (mostCurrent._starter._spindelay==0)
			{
				return false;}
			else{
				// The spin delay acts as a remaining allowance; at 0 spending stops.
				mostCurrent._starter._spindelay = mostCurrent._starter._spindelay-1;
				// Dividing by a double keeps fractions, e.g. win percent 50 with 20 lines adds
				// 10.0.
				mostCurrent._lowerreels._balance = mostCurrent._lowerreels._balance+(mostCurrent._starter._winpercent/(double)100*mostCurrent._starter._linecount);
				_updatewinremainder(ba);
				return true;
			}
		}
		else if ((mostCurrent._lowerreels._targettick-mostCurrent._lowerreels._starttick)<mostCurrent._lowerreels._featurestateone)
		{
			// Before the target tick, a gap smaller than feature state one refuses the spend; a
			// larger gap allows it.
			return false;
		};
		return true;
	}
	// The result code is a one-digit count followed by the three held flags ("1"/"0").
	public static String  _updatewinstate(BA ba) throws Exception{
		byte _totalreelcount = 0;
		String _tmpstr = "";
		String _heldflags = "";
		byte _iwin = 0;
		if (mostCurrent._lowerreels._reel1held==Common.True) 
		{_totalreelcount = (byte) (1);};
		if (mostCurrent._lowerreels._reel2held==Common.True) 
		{_totalreelcount = (byte) (_totalreelcount+1);};
		if (mostCurrent._lowerreels._reel3held==Common.True) 
		{_totalreelcount = (byte) (_totalreelcount+1);};
		// Only exactly two held reels keep a streak; any other count resets the code to "0000".
		if (_totalreelcount==2) 
		{
			_tmpstr = mostCurrent._starter._stringhelper._vvvvv7(mostCurrent._lowerreels._resultcode,(long) (3));
			if (mostCurrent._lowerreels._reel1held==Common.True) {_heldflags = "1";} else {_heldflags = "0";};
			if (mostCurrent._lowerreels._reel2held==Common.True) {_heldflags = _heldflags+"1";} else {_heldflags = _heldflags+"0";};
			if (mostCurrent._lowerreels._reel3held==Common.True) {_heldflags = _heldflags+"1";} else {_heldflags = _heldflags+"0";};
			// A different set of held reels resets the code, so the count restarts.
			if ((_heldflags).equals(_tmpstr) == false) 
			{mostCurrent._lowerreels._resultcode = "0000";};
			if ((_heldflags).equals(_tmpstr) == false && (mostCurrent._lowerreels._resultcode).equals("0000") == false) 
			{return "";};
			// The count digit grows by one and the current held flags follow it.
			_iwin = (byte) ((byte) (int) Double.parseDouble(mostCurrent._starter._stringhelper._vvv6(mostCurrent._lowerreels._resultcode,(long) (1)))+1);
			mostCurrent._lowerreels._resultcode = BA.NumberToString(_iwin)+_heldflags;
		}
		else 
		{
			mostCurrent._lowerreels._resultcode = "0000";
		};
		return "";
	}
}
