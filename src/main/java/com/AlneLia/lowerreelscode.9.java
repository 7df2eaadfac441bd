package com.AlneLia;

import anywheresoftware.b4a.BA;

// Symbol scoring, the top win target choice, the win remainder update and a reel index helper.
public class lowerreelscode {
private static lowerreelscode mostCurrent = new lowerreelscode();

// Clears the feature flags; when all three symbols match, sets the flag of that symbol and returns its value.
public static int scoreMatchedSymbol(anywheresoftware.b4a.BA _ba,byte _leftsymbol,byte _centersymbol,byte _rightsymbol) throws Exception{
// All flags are cleared first, so at most one stays set and a mismatch leaves none.
lowerreels._bonusactive = false;
lowerreels._freespinsactive = false;
lowerreels._holdactive = false;
lowerreels._gambleactive = false;
lowerreels._pendingcancel = false;
if ((_leftsymbol==_centersymbol) && (_centersymbol==_rightsymbol)) { 
// Symbol 1 maps to case 0 and so on; any other value falls to default and returns 0.
switch (BA.switchObjectToInt(_leftsymbol,(byte) 1,(byte) 2,(byte) 3,(byte) 4,(byte) 5)) {
case 0:
lowerreels._bonusactive = true;
return lowerreels._featurestateone;
case 1:
lowerreels._freespinsactive = true;
return lowerreels._featurestatetwo;
case 2:
lowerreels._holdactive = true;
return lowerreels._accumulatorlimit;
case 3:
lowerreels._gambleactive = true;
return lowerreels._featurestatefour;
case 4:
lowerreels._pendingcancel = true;
return lowerreels._accumulatorthreshold;
default:
return 0;
}
 };
return 0;
}
// Picks the next top win target, then rounds it up to a multiple of featurestateone.
public static String  _picktopwintarget(anywheresoftware.b4a.BA _ba) throws Exception{
// 1-in-10 chance, since Rnd excludes its upper bound. It moves one threshold from balance into the
// accumulator, then sets the target to 1, 2 or 3 thresholds.
if (lowerreels._balance>=lowerreels._accumulatorthreshold && anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (11))==1) { 
lowerreels._balance = lowerreels._balance-(double)(lowerreels._accumulatorthreshold);
lowerreels._accumulator = lowerreels._accumulator+(double)(lowerreels._accumulatorthreshold);
if (lowerreels._accumulator>=3*lowerreels._accumulatorthreshold) { 
lowerreels._topwintarget = (int) (3*lowerreels._accumulatorthreshold);
 }else if(lowerreels._accumulator>=2*lowerreels._accumulatorthreshold) { 
lowerreels._topwintarget = (int) (2*lowerreels._accumulatorthreshold);
 }else {
lowerreels._topwintarget = lowerreels._accumulatorthreshold;
 };
;
 }else if(anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5))==1) { 
if (lowerreels._accumulator>=6*lowerreels._accumulatorthreshold) { 
if (starter._lastspintime>=starter._reelstoptime) { 
// Rnd(3,7) gives 3 to 6 thresholds; before reelstoptime the cap is 5.
lowerreels._topwintarget = (int) (lowerreels._accumulatorthreshold*anywheresoftware.b4a.keywords.Common.Rnd((int) (3),(int) (7)));}
else {
lowerreels._topwintarget = (int) (lowerreels._accumulatorthreshold*anywheresoftware.b4a.keywords.Common.Rnd((int) (3),(int) (6)));};
 }else if(lowerreels._accumulator>=4*lowerreels._accumulatorthreshold) { 
lowerreels._topwintarget = (int) (lowerreels._accumulatorthreshold*anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (4)));
// Offset 1 (10%) adds a full threshold, 2 to 6 (50%) add up to one threshold, and 7 to 10 (40%)
// subtract.
final int _offset = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (11));
if (_offset==1) { 
lowerreels._topwintarget = (int) (lowerreels._topwintarget+lowerreels._accumulatorthreshold);
 }else if(_offset>1 && _offset<7) { 
lowerreels._topwintarget = (int) (lowerreels._topwintarget+anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,(int) (lowerreels._accumulatorthreshold+1)));
 }else {
lowerreels._topwintarget = (int) (lowerreels._topwintarget-anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,(int) (lowerreels._accumulatorthreshold+1)));
 };
 }else if(lowerreels._accumulator>=3*lowerreels._accumulatorthreshold) { 
lowerreels._topwintarget = (int) (lowerreels._accumulatorthreshold*anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (3)));
final int _offset = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (11));
if (_offset==1) { 
lowerreels._topwintarget = (int) (lowerreels._topwintarget+lowerreels._accumulatorthreshold);
 }else if(_offset>1 && _offset<7) { 
lowerreels._topwintarget = (int) (lowerreels._topwintarget+anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,(int) (lowerreels._accumulatorthreshold+1)));
 }else {
lowerreels._topwintarget = (int) (lowerreels._topwintarget-anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,(int) (lowerreels._accumulatorthreshold+1)));
 };
 }else if(lowerreels._accumulator>=2*lowerreels._accumulatorthreshold) { 
lowerreels._topwintarget = lowerreels._accumulatorthreshold;
final int _offset = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (11));
if (_offset==1) { 
lowerreels._topwintarget = (int) (lowerreels._topwintarget+lowerreels._accumulatorthreshold);
 }else if(_offset>1 && _offset<7) { 
lowerreels._topwintarget = (int) (lowerreels._topwintarget+anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,(int) (lowerreels._accumulatorthreshold+1)));
 }else {
// In this tier the subtraction is capped at featurestatefour, not at the threshold.
lowerreels._topwintarget = (int) (lowerreels._topwintarget-anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,(int) (lowerreels._featurestatefour+1)));
 };
 }else if(lowerreels._accumulator>=lowerreels._accumulatorthreshold) { 
// 1-in-4 gives the threshold, 1-in-4 gives up to the threshold, and the other half gives up to
// featurestatefour.
final int _offset = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
if (_offset==1) { 
lowerreels._topwintarget = lowerreels._accumulatorthreshold;
 }else if(_offset==2) { 
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,(int) (lowerreels._accumulatorthreshold+1));
 }else {
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,(int) (lowerreels._featurestatefour+1));
 };
 }else if(lowerreels._accumulator>=lowerreels._featurestatefour) { 
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,lowerreels._featurestatefour);
 }else if(lowerreels._accumulator>=lowerreels._accumulatorlimit) { 
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._featurestatetwo,lowerreels._accumulatorlimit);
 }else {
lowerreels._topwintarget = lowerreels._featurestatetwo;
 };
 }else {
// Neither draw hit; in spinmode 1 the target runs from accumulatorlimit up to the threshold.
if (starter._spinmode==1) { 
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd(lowerreels._accumulatorlimit,(int) (lowerreels._accumulatorthreshold+1));}
else {
lowerreels._topwintarget = anywheresoftware.b4a.keywords.Common.Rnd((int) (4),(int) (lowerreels._featurestatefour+1));};
 };
// The subtracting branches can push the target below featurestatetwo, so the floor is applied
// before rounding.
if (lowerreels._topwintarget<lowerreels._featurestatetwo) { 
lowerreels._topwintarget = lowerreels._featurestatetwo;};
// Rounds up to the next multiple of featurestateone, so featurestateone must be nonzero or this
// never ends; for example, 7 with featurestateone 5 becomes 10.
while (!(lowerreels._topwintarget%lowerreels._featurestateone==0)) {
lowerreels._topwintarget = (int) (lowerreels._topwintarget+1);
 }
;
anywheresoftware.b4a.keywords.Common.LogImpl("810092666","Top Win Target"+BA.NumberToString(lowerreels._topwintarget),0);
// Restarts the tick count so the remainder is measured against the new target.
lowerreels._currenttick = (int) (0);
return "";
}
// The next target tick is the rest of the top win target, capped at the accumulator threshold.
public static String  _updatewinremainder(anywheresoftware.b4a.BA _ba) throws Exception{
lowerreels._starttick = (int) (0);
// With target 25 and threshold 10, currenttick 10 gives targettick 10 and currenttick 20 gives 5.
if (lowerreels._topwintarget-lowerreels._currenttick>=lowerreels._accumulatorthreshold) { 
lowerreels._targettick = lowerreels._accumulatorthreshold;
 }else {
lowerreels._targettick = (int) (lowerreels._topwintarget-lowerreels._currenttick);
 };
return "";
}
// Steps the reel index back by one, wrapping from 1 round to 16.
public static byte  _wrapreelindexdown(anywheresoftware.b4a.BA _ba,byte _index) throws Exception{
// Indices run from 1 to 16, and stepping down from 1 wraps to 16.
_index = (byte) ((_index-1));
if (_index==0) { 
if (true) return (byte) (16);};
return _index;
}
}
