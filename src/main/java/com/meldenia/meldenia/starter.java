/*
 * onCreate sets up the process BA, raises service_create and then runs any activity creates that
 * main or notificacao queued while waiting for this service. _service_create points webservices
 * and servicenotification at the endpoint from a system property, then opens meldenia.db and makes
 * sure the notification table exists. It must finish first, because both activities read that
 * database or those endpoints in their own create.
 */
package com.meldenia.meldenia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

// The starter service: runs before the other modules, which wait until it is created.
public class starter extends  android.app.Service{
    static starter mostCurrent;
	public static BA processBA;
	public Common __c = null;
	public com.meldenia.meldenia.main _main = null;
	public com.meldenia.meldenia.webservices _webservices = null;
	public com.meldenia.meldenia.servicenotification _servicenotification = null;
public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.meldenia.meldenia", "com.meldenia.meldenia.starter");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        // Marks the BA as belonging to a running service before the event is raised.
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        // Runs after service_create, so queued activities find the database already open.
        ServiceHelper.StarterHelper.runWaitForLayouts();
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		// The system does not restart this service after killing it.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _service_create() throws Exception{
// the endpoint setting (see README): where the event web service answers
webservices._endpoint = System.getProperty("meldenia.endpoint",webservices._endpoint);
// Both modules read the same property, so they reach the same server; when the property is unset,
// each keeps its own default.
servicenotification._serviceurl = System.getProperty("meldenia.endpoint",servicenotification._serviceurl);
// The true flag creates meldenia.db in internal storage when it is missing.
mostCurrent._main._database.Initialize(Common.File.getDirInternal(),"meldenia.db",Common.True);
// IF NOT EXISTS lets this run on every start without losing stored rows.
mostCurrent._main._database.ExecNonQuery("CREATE TABLE IF NOT EXISTS EuVou_Notificacao (eventoapp_id TEXT, notificacao_id TEXT, notificacao_titulo TEXT, notificacao_lide TEXT, notificacao_mensagem TEXT, notificacao_data TEXT, notificacao_status TEXT, eventoapp_KEYCODE TEXT)");
return "";
}
}
