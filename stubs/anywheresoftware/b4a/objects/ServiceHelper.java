// Stand-in for the B4A runtime's service helper (outside code that no registry serves): a service's
// work waits until the starter service has been created.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing to set up once per process here. */
	public static void init() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/** Runs the start handling at once when the starter is created; otherwise returns false. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		/** A service created before the starter raises its create event only when the starter is up. */
		public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
			return starterCreated || isStarter;
		}

		public static void addWaitForLayout(Runnable work) {
			waiting.add(work);
		}

		public static void removeWaitForLayout() {
			waiting.remove(0);
		}

		/** Called when the starter is created: runs the work that waited for it. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable work : new ArrayList<Runnable>(waiting))
				work.run();
		}

		/** The intent that started the service; a receiver's broadcast travels in "b4a_internal_intent". */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper wrapper = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			wrapper.setObject(intent);
			return wrapper;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
