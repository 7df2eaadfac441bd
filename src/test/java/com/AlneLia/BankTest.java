/*
 * Checks saving the bank record through a RemoteDatabaseServer on a free local port, backed by an
 * in-memory H2 database. setUp saves the connector link and install ID, creates both services and
 * sets the stake, balance and pending coins. One test checks that a good save writes exactly one
 * row and clears the pending coins; the other checks that a failed save is kept in settings and
 * merged into the next one.
 */
package com.AlneLia;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import remotedb.RemoteDatabaseServer;

/** Saving the bank record through the remote-database stand-in on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {
	private int port;
	private BA ba;
	private RemoteDatabaseServer server;

	@Before
	public void setUp() throws Exception {
		// Binding port 0 and closing the socket gives a port nothing is using; the round trip
		// later starts the server on it, while the failure test leaves it empty.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		ba = TestProcess.start("RdcLink", "http://127.0.0.1:" + port + "/rdc", "UniqueInstallID", "77");
		Robolectric.buildService(starter.class).create();
		Robolectric.buildService(saveonlinerecords.class).create().startCommand(0, 0);
		// A stake of 0.2 is stored as 20 stake_pence; 5 coins in and 2 out take the bank from 100
		// to 97.
		starter.stake = 0.2;
		starter.bankBalance = 100;
		starter.pendingCoinsIn = 5;
		starter.pendingCoinsOut = 2;
	}

	@After
	public void tearDown() throws Exception {
		if (server != null)
			server.stop();
	}

	private String saved(String key) {
		try {
			// The default "0" stands for an unset value, which the failure test waits to change.
			return statemanager._getvalue(ba, key, "0");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void bankRecordRoundTrip() throws Exception {
		server = new RemoteDatabaseServer(port, "stubs/remotedb/commands.properties", "jdbc:h2:mem:bank");
		saveonlinerecords._savebank();
		// The toast comes when the reply is handled on the main thread, so waitFor keeps idling
		// the looper until it shows.
		TestProcess.waitFor(() -> ShadowToast.showedToast("Party Fruits : Bank Update Sucessful"));
		ResultSet row = server.database().createStatement().executeQuery(
				"SELECT coins_in, coins_out, coins_claimed, install_id, stake_pence, elapsed_seconds FROM bank_records");
		assertTrue(row.next());
		assertEquals(5, row.getDouble(1), 0);
		assertEquals(2, row.getDouble(2), 0);
		assertEquals(0, row.getDouble(3), 0);
		assertEquals(77, row.getInt(4));
		assertEquals(20, row.getDouble(5), 1e-9);
		assertTrue(row.getInt(6) >= 0 && row.getInt(6) < 60); // seconds since the starter was created
		assertFalse(row.next());
		assertEquals(97, starter.bankBalance, 0);
		assertEquals(0, starter.pendingCoinsIn + starter.pendingCoinsOut + starter.pendingCoinsClaimed, 0);
	}

	@Test
	public void failedSaveIsKeptAndMergedByTheNextSave() throws Exception {
		saveonlinerecords._savebank(); // nothing listens on the port
		TestProcess.waitFor(() -> !saved("FailedStake").equals("0"));
		// The attempt counter stands at 5 by the time the failed amounts are saved.
		assertEquals(5, saveonlinerecords._saveattempts);
		assertEquals("5 2 0 0.2", saved("FailedCoinsIn") + " " + saved("FailedCoinsOut") + " " + saved("FailedCoinsClaimed") + " " + saved("FailedStake"));
		assertTrue(ShadowToast.showedToast("Party Fruits : Bank Update Failed - Update Will Save Next Time"));
		starter.pendingCoinsIn = 1;
		saveonlinerecords._savebank();
		// The new 1 coin in is added to the kept 5, giving 6; the kept values are cleared from
		// settings at once, before the request goes out.
		assertEquals(6, saveonlinerecords._coinsin, 0);
		assertEquals(2, saveonlinerecords._coinsout, 0);
		assertEquals("0", saved("FailedCoinsIn"));
		TestProcess.waitFor(() -> saved("FailedCoinsIn").equals("6")); // that save fails too and is kept
	}
}
