package com.AlneLia;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class lowerreelscode {
private static lowerreelscode mostCurrent = new lowerreelscode();
public static byte flagByte = 0;
public static int counterInt = 0;

/**
 * Steps run in order: stops, arrangement and config are set before the match is evaluated. Returns
 * true when a win is granted. counterInt is only updated on the result-code 2 path and keeps its
 * old value on every other exit.
 */
public static boolean computeOutcome(BA ba) throws Exception{
_setreelstops(ba);
_arrangereels(ba);
_applyreelconfig(ba);
// Cleared first so a position from an earlier call is never read after an early return.
flagByte = (byte) (0);
double _credit = _evaluatematch(ba,mostCurrent.lowerReelsModule._reel1result,mostCurrent.lowerReelsModule._reel2offset,mostCurrent.lowerReelsModule._reel3result);
// A pending win blocks any further win on this spin.
if (mostCurrent.lowerReelsModule._iswinpending) { 
return false;};
if (_credit>0) { 
 // a regular win is only granted when the balance covers it and the reels are running
 if (!(_credit>mostCurrent.lowerReelsModule._balance)) { 
 if (!mostCurrent.lowerReelsModule._reelsstopped) { 
 return _rollchance(ba,(int) (_credit));
 };
 };
 return false;
 };
stringfunctions _stringhelper = mostCurrent.starterModule._stringhelper;
if ((_stringhelper._vvv6(mostCurrent.lowerReelsModule._resultcode,(long) (1))).equals(BA.NumberToString(2))) { 
 // digits 2..4 of the result code mark which reels take part in the match
 byte _wincandidate;
 if ((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,(int) (2),(int) (1))).equals(BA.NumberToString(1))) { 
 _wincandidate = mostCurrent.lowerReelsModule._reel1result;
 }else {
 _wincandidate = (byte) (0);
 };
 byte _comparesymbol;
 if ((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,(int) (3),(int) (1))).equals(BA.NumberToString(1))) { 
 if (_wincandidate!=0) { 
 _comparesymbol = mostCurrent.lowerReelsModule._reel2offset;
 }else {
 _wincandidate = mostCurrent.lowerReelsModule._reel2offset;
 _comparesymbol = (byte) (0);
 };
 }else {
 _comparesymbol = (byte) (0);
 };
 if ((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,(int) (4),(int) (1))).equals(BA.NumberToString(1))) { 
 _comparesymbol = mostCurrent.lowerReelsModule._reel3result;
 };
 // reelidx is the first of the three digits that reads 0, counting from 1. It is 0 when all three
 // read 1.
 int _reelidx;
 if ((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,(int) (2),(int) (1))).equals(BA.NumberToString(0))) { 
 _reelidx = 1;
 }else if((_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,(int) (3),(int) (1))).equals(BA.NumberToString(0))) { 
 _reelidx = 2;
 }else {
 _reelidx = (_stringhelper._vvvv5(mostCurrent.lowerReelsModule._resultcode,(int) (4),(int) (1))).equals(BA.NumberToString(0)) ? 3 : 0;
 };
 flagByte = (byte) (0);
 // Two zero symbols also count as equal here, so a code with no taking part reels still reaches
 // the position lookup.
 if (_wincandidate==_comparesymbol) { 
 byte _position = _findreelposition(ba,(byte) (_reelidx),_wincandidate);
 flagByte = _position;
 int _prize;
 // Positions 1 to 4 map to card2, card3, jackpot1 and jackpot3. Any other nonzero position pays
 // jackpot2.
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
 if (flagByte==0) { 
 counterInt = 0;
 return false;};
 // The prize is paid only when the balance covers it.
 if (mostCurrent.lowerReelsModule._balance>=_credit) { 
 int _wincredit = (int) (_credit);
 if (_rollchance(ba,_wincredit)) { 
 counterInt = _wincredit;
 return true;
 };
 counterInt = 0;
 return false;
 };
 counterInt = 0;
 return false;
 };
if ((_stringhelper._vvv6(mostCurrent.lowerReelsModule._resultcode,(long) (1))).equals(BA.NumberToString(1))) { 
 if (!(_stringhelper._vvvvv7(mostCurrent.lowerReelsModule._resultcode,(long) (3))).equals(BA.NumberToString(111))) { 
 // Rnd excludes its upper bound, so this gives values 1 to 14 and grants 5 chances in 14.
 if (Common.Rnd((int) (1),(int) (15))<6) { 
 return true;};
 mostCurrent.lowerReelsModule._resultcode = "0000";
 return false;
 };
 };
// Three equal nonzero symbols, and the 1-2-1 pattern below, always lose on this fallback path.
if (mostCurrent.lowerReelsModule._reel1result==mostCurrent.lowerReelsModule._reel2offset && mostCurrent.lowerReelsModule._reel2offset==mostCurrent.lowerReelsModule._reel3result && mostCurrent.lowerReelsModule._reel3result!=0) { 
 mostCurrent.lowerReelsModule._resultcode = "0000";
 return false;
 };
if (mostCurrent.lowerReelsModule._reel1result==1 && mostCurrent.lowerReelsModule._reel2offset==2 && mostCurrent.lowerReelsModule._reel3result==1) { 
 mostCurrent.lowerReelsModule._resultcode = "0000";
 return false;
 };
if (mostCurrent.lowerReelsModule._reel1result==mostCurrent.lowerReelsModule._reel2offset && mostCurrent.lowerReelsModule._reel2offset==mostCurrent.lowerReelsModule._reel3result && mostCurrent.lowerReelsModule._reel3result==0) { 
 if (Common.Rnd((int) (1),(int) (3))==1) { 
 return true;};
 mostCurrent.lowerReelsModule._resultcode = "0000";
 return false;
 };
int _odds = 4;
// With a balance at or below jackpot1 the chance is 1 in 4. Above it, the chance is 1 in 3.
if (Common.Rnd((int) (1),(!(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot1) ? 5 : _odds))==1) { 
 return true;};
mostCurrent.lowerReelsModule._resultcode = "0000";
return false;
}
public static boolean _rollchance(BA ba,int _credit) throws Exception{
// pc is the range of the roll: a win is granted with a chance of 1 in pc
int _pc = 25;
if (_credit==mostCurrent.lowerReelsModule._jackpot2) { 
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot2*2) { 
_pc = (int) (2);
 }else {
_pc = (int) (3);
 };
 }else 
{ if (_credit==mostCurrent.lowerReelsModule._jackpot3) { 
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot3*2) { 
_pc = (int) (4);
 }else {
_pc = (int) (6);
 };
 }else 
{ if (_credit==mostCurrent.lowerReelsModule._jackpot1) { 
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot3*2) { 
_pc = (int) (6);
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot1*2) { 
_pc = (int) (8);
 }else {
_pc = (int) (15);
 };
 }else if (_credit==mostCurrent.lowerReelsModule._card3) { 
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot3*2) { 
_pc = (int) (6);
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot1*2) { 
_pc = (int) (7);
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._card3*2) { 
_pc = (int) (15);
 };
 }else {
if (mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot3*2) { 
_pc = (int) (6);
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._jackpot1*2) { 
_pc = (int) (7);
 }else if(mostCurrent.lowerReelsModule._balance>mostCurrent.lowerReelsModule._card3*2) { 
_pc = (int) (15);
 };
 };};};
if (_pc==0) { 
return false;};
// Since Rnd excludes pc, a pc of 2 always wins and a pc of 25 wins 1 time in 24.
return (Common.Rnd((int) (1),_pc)==1);
}
public static double  _pickhighervalue(BA ba,double _highestbet,double _result) throws Exception{
// compares both values rounded to two decimals
if (Double.parseDouble(Common.NumberFormat2(_result,(int) (1),(int) (2),(int) (2),false))>Double.parseDouble(Common.NumberFormat2(_highestbet,(int) (1),(int) (2),(int) (2),false))) { 
return _result;};
return _highestbet;
}
}
