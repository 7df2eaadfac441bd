/*
 * Drives lowerreelscode directly by setting lowerreels' static fields, then checks what it
 * computes. setUp starts a fresh process with install ID "12.7", initializes the starter's string
 * helper and gives symbols 1 to 5 their prizes. The tests cover granting a win-line symbol,
 * accepting or refusing a spin, hold streaks, money and spin counts, near-win symbols and small
 * helpers.
 */
package com.AlneLia;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game module (lowerreelscode) as the game screen's fields feed it. */
@RunWith(RobolectricTestRunner.class)
public class ReelsTest {
	private BA ba;

	@Before
	public void setUp() throws Exception {
		ba = TestProcess.start("UniqueInstallID", "12.7");
		// The starter service is never created in these tests, so its string helper is initialized
		// here.
		starter.stringHelper._initialize(ba);
		// symbols 1 to 5 are worth 5, 10, 20, 30 and 40
		lowerreels.symbol1Prize = 5;
		lowerreels.symbol2Prize = 10;
		lowerreels.symbol3Prize = 20;
		lowerreels.symbol4Prize = 30;
		lowerreels.symbol5Prize = 40;
	}

	private static void stops(int reel1, int reel2, int reel3) {
		// Stops are bytes on the screen, so each int is cast; a value above 127 would wrap to a
		// negative one.
		lowerreels.reel1Stop = (byte) reel1;
		lowerreels.reel2Stop = (byte) reel2;
		lowerreels.reel3Stop = (byte) reel3;
	}

	@Test
	public void grantedSymbolLandsOnTheWinLineOfEveryReel() throws Exception {
		lowerreels.reel1Symbol1 = 4;
		lowerreels.reel2Symbol1 = 1;
		lowerreels.reel3Symbol1 = 4;
		lowerreels.payoutPool = 100;
		lowerreels._jackpot2 = 4; // the roll for symbol 4 always wins while the balance is over twice it
		lowerreels._balance = 9;
		// A balance of 9 is over twice _jackpot2's 4, so the roll wins, and symbol 4's prize of 30
		// fits the pool of 100.
		assertTrue(lowerreelscode.checkPaylineHit(ba));
		assertEquals(4, lowerreelscode.winSymbol);
		// setupSpin places the granted symbol on row 1 of every reel and sets each stop to match.
		lowerreelscode.setupSpin(ba);
		assertArrayEquals(new byte[] {4, 4, 4}, new byte[] {lowerreels.reel1Symbol1, lowerreels.reel2Symbol1, lowerreels.reel3Symbol1});
		byte s1 = lowerreels.reel1Stop, s2 = lowerreels.reel2Stop, s3 = lowerreels.reel3Stop;
		// Row N of a reel is the strip entry N - 1 places before its stop: three before for row 4,
		// one before for row 2, two before for row 3.
		assertEquals(lowerreelscode.symbolTableA(ba, (byte) (s1 - 3)), lowerreels.reel1Symbol4);
		assertEquals(lowerreelscode.symbolTableB(ba, (byte) (s2 - 1)), lowerreels.reel2Symbol2);
		assertEquals(lowerreelscode.symbolTableC(ba, (byte) (s3 - 2)), lowerreels.reel3Symbol3);
		assertEquals(30, lowerreels.targetPrize);
		// a prize over the payout pool is refused
		lowerreels.payoutPool = 29;
		lowerreels.reel2Symbol1 = 1;
		// With the pool at 29, symbol 4's prize of 30 no longer fits, so the check fails and
		// winSymbol is 0.
		assertFalse(lowerreelscode.checkPaylineHit(ba));
		assertEquals(0, lowerreelscode.winSymbol);
	}

	@Test
	public void spinAcceptance() throws Exception {
		lowerreels._balance = 100;
		starter.lowThreshold = 10;
		stops(1, 3, 7); // win line 2-2-2 scores 10
		// With lowThreshold at 10 the spin is accepted and its line win of 10 is recorded.
		assertTrue(lowerreelscode.shouldAcceptReel(ba, 1));
		assertEquals(10, lowerreels._currentlinewin);
		assertEquals(5, lowerreels.featureIndex); // best line pays 10
		stops(1, 4, 1); // no win line; line 3-3-3 across rows 2, 1, 1 pays 20
		starter.lowThreshold = -1;
		// With lowThreshold at -1 and no win line the spin is refused, and the best other line
		// turns on the hold feature with featureIndex 3.
		assertFalse(lowerreelscode.shouldAcceptReel(ba, 1));
		assertEquals(0, lowerreels._currentlinewin);
		assertTrue(lowerreels._holdactive);
		assertTrue(lowerreels.featureHit);
		assertEquals(3, lowerreels.featureIndex);
		lowerreels._reel1held = lowerreels._reel2held = lowerreels._reel3held = true;
		// With all three reels held the spin is accepted and the reels are marked as stopped.
		assertTrue(lowerreelscode.shouldAcceptReel(ba, 1));
		assertTrue(lowerreels._reelsstopped);
	}

	@Test
	public void holdStreakPaysOnlyWhatTheBalanceCovers() throws Exception {
		lowerreels._reel1held = lowerreels._reel2held = true;
		// Each call moves _resultcode on: with reels 1 and 2 held it goes from "1110" to "2110",
		// the first digit rising by one.
		lowerreelscode._updatewinstate(ba);
		assertEquals("1110", lowerreels._resultcode);
		lowerreelscode._updatewinstate(ba);
		assertEquals("2110", lowerreels._resultcode);
		stops(1, 3, 1); // win line 2-2-3: reels 1 and 2 agree
		lowerreels._jackpot2 = 50;
		lowerreels._balance = 49;
		// With _jackpot2 at 50, a balance of 49 pays nothing; 101 pays the 50, and prizePosition
		// points at a symbol 2 on reel 3's strip, matching the 2-2 on reels 1 and 2.
		assertFalse(lowerreelscode.computeOutcome(ba));
		assertEquals(0, lowerreelscode.streakWin);
		lowerreels._balance = 101;
		assertTrue(lowerreelscode.computeOutcome(ba));
		assertEquals(50, lowerreelscode.streakWin);
		assertEquals(2, lowerreelscode.symbolTableC(ba, lowerreelscode.prizePosition));
		lowerreels._reel2held = false;
		lowerreels._reel3held = true;
		lowerreelscode._updatewinstate(ba);
		// Holding reels 1 and 3 gives "1101"; holding all three sets it back to "0000".
		assertEquals("1101", lowerreels._resultcode);
		lowerreels._reel2held = true;
		lowerreelscode._updatewinstate(ba);
		assertEquals("0000", lowerreels._resultcode);
	}

	@Test
	public void money() throws Exception {
		lowerreels._starttick = lowerreels._targettick = 5;
		lowerreels._maxspins = 10;
		lowerreels._topwintarget = 25;
		lowerreels._currenttick = 20;
		starter.spinsLeft = 3;
		starter.winPercent = 50;
		starter.lineCount = 20;
		// One spin is spent: spinsLeft falls from 3 to 2, _balance becomes 10 and _starttick is
		// reset to 0.
		assertTrue(lowerreelscode._trytospend(ba));
		assertEquals(2, starter.spinsLeft, 0);
		assertEquals(10, lowerreels._balance, 0);
		assertEquals(0, lowerreels._starttick);
		assertEquals(5, lowerreels._targettick);
		lowerreels._targettick = 3; // before the target, a gap under symbol 1's 5 is refused
		assertFalse(lowerreelscode._trytospend(ba));
		lowerreels._starttick = 3;
		starter.spinsLeft = 0;
		// With no spins left the spend is refused.
		assertFalse(lowerreelscode._trytospend(ba));

		lowerreels._currenttick = 7;
		// The new top-win target is a multiple of 5 of at least 10, and the tick counter restarts
		// at 0.
		lowerreelscode._picktopwintarget(ba);
		assertEquals(0, lowerreels._topwintarget % 5);
		assertTrue(lowerreels._topwintarget >= 10);
		assertEquals(0, lowerreels._currenttick);

		starter.baseStake = 1;
		lowerreels.pendingAmount = 8;
		lowerreels.releaseThreshold = 5;
		lowerreels.collectedTotal = 1;
		// A pending 8 is over the threshold of 5, so all of it moves to collectedTotal (1 + 8 = 9)
		// and a new threshold of 10, 15 or 20 is drawn.
		lowerreelscode.releasePendingPool(ba);
		assertEquals(9, lowerreels.collectedTotal, 0);
		assertEquals(0, lowerreels.pendingAmount, 0);
		assertTrue(lowerreels.releaseThreshold == 10 || lowerreels.releaseThreshold == 15 || lowerreels.releaseThreshold == 20);

		starter.bankBalance = 100;
		starter.pendingCoinsIn = 12.5;
		starter.pendingCoinsOut = 3.256;
		// 100 - 12.5 + 3.256 is 90.756, which comes back rounded to 90.76.
		assertEquals(90.76, lowerreelscode.computeAdjustedAmount(ba), 0);
	}

	@Test
	public void nearWinPicksTheHighestSymbolWithinTheNudges() throws Exception {
		lowerreels.reel1Symbol1 = 1; lowerreels.reel1Symbol2 = 2; lowerreels.reel1Symbol3 = 3; lowerreels.reel1Symbol4 = 5;
		lowerreels.reel2Symbol1 = 5; lowerreels.reel2Symbol2 = 1; lowerreels.reel2Symbol3 = 1; lowerreels.reel2Symbol4 = 1;
		lowerreels.reel3Symbol1 = 2; lowerreels.reel3Symbol2 = 5; lowerreels.reel3Symbol3 = 1; lowerreels.reel3Symbol4 = 1;
		// symbol 5 is 3 + 0 + 1 rows away, symbol 1 is 0 + 1 + 2
		assertEquals(5, lowerreelscode.findNearWinSymbol(ba, (byte) 4));
		// Within 3 nudges only symbol 1 fits (0 + 1 + 2); within 2 no symbol does, which gives 0.
		assertEquals(1, lowerreelscode.findNearWinSymbol(ba, (byte) 3));
		assertEquals(0, lowerreelscode.findNearWinSymbol(ba, (byte) 2));
	}

	@Test
	public void helpers() throws Exception {
		// The ¬ character in the text becomes a newline.
		assertEquals("PARTY\nFRUITS", lowerreelscode._convertlinebreaks(ba, "PARTY¬FRUITS"));
		// Index 1 wraps down to 16, and any other index drops by one.
		assertEquals(16, lowerreelscode._wrapreelindexdown(ba, (byte) 1));
		assertEquals(4, lowerreelscode._wrapreelindexdown(ba, (byte) 5));
		statemanager._process_globals(); // read back from the saved file
		// The saved install ID "12.7" comes back as 12.
		assertEquals(12, lowerreelscode.getUniqueInstallId(ba));
		stops(2, 2, 2);
		lowerreelscode.setReel1Symbols(ba);
		lowerreels.reel1Stop = 21; // outside 1..20: the rows stay
		lowerreelscode.setReel1Symbols(ba);
		// Rows 5, 2, 3 and 2 come from stop 2, and stop 21 leaves them as they were.
		assertArrayEquals(new byte[] {5, 2, 3, 2},
				new byte[] {lowerreels.reel1Symbol1, lowerreels.reel1Symbol2, lowerreels.reel1Symbol3, lowerreels.reel1Symbol4});
	}
}
