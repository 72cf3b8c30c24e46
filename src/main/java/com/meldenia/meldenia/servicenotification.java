/*
 * Runs a background Android service that polls a SOAP web service for the user's notifications,
 * stores any not yet seen in the local EuVou_Notificacao table, posts one summary notification per
 * event, and refreshes the launcher badge. Each start reads the app key, then posts the request
 * through a shared HTTP job. The reply comes back in _jobdone, which parses and stores the list
 * and then schedules the next start. The service keeps no work running between polls. Process-wide
 * static fields hold the builder, the style, the store and the job, and every start reuses them.
 */
package com.meldenia.meldenia;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicenotification extends  android.app.Service{
	/**
	 * Receiver entry point: it forwards any broadcast to the service. The incoming intent is kept
	 * as the "b4a_internal_intent" extra so the service start handling can still see it.
	 */
	public static class servicenotification_BR extends android.content.BroadcastReceiver {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (servicenotification) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicenotification.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Points at the live service instance between onCreate and onDestroy; the static subs reach
     * the main, funcao and notificacao modules through it, so they need it to be non-null.
     */
    static servicenotification mostCurrent;
	/**
	 * Shared across the process and created only once, by the first onCreate.
	 */
	public static BA processBA;
    private ServiceHelper _service;

	public Common __c = null;
	public static int _laststate = 0;
	public static String _serviceurl = "";
	public static com.meldenia.meldenia.keyvaluestore _keyvaluestore = null;
	public static anywheresoftware.b4a.samples.httputils2.httpjob _httpjob = null;
	public static barxdroid.NotificationBuilder.NotificationBuilder _notificationbuilder = null;
	public static barxdroid.NotificationBuilder.NotificationBigTextStyle _bigtextstyle = null;
	public static String _appcode = "";
	public static int _intervalminutes = 0;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputilsservice = null;
	public com.meldenia.meldenia.main _main = null;
	public com.meldenia.meldenia.webservices _webservices = null;
	public com.meldenia.meldenia.funcao _funcao = null;
	public com.meldenia.meldenia.notificacao _notificacao = null;
	public com.meldenia.meldenia.starter _starter = null;
public static Class<?> getObject() {
		return servicenotification.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		// A later onCreate in the same process skips this block, so process globals and the sub
		// table are loaded only once.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.meldenia.meldenia", "com.meldenia.meldenia.servicenotification");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs the main module's process-globals initialiser by reflection before any sub
                // of this service can be raised.
                Class<?> jc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
				throw new RuntimeException(e);
            }
            
            // Registers this class's subs by name, so raiseEvent and the htSubs lookup in
            // handleStart can find "service_start" and the others.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA))
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meldenia.meldenia.servicenotification", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		// Raises service_create at once only when the starter service is ready; otherwise
		// onStartCommand queues the create and start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicenotification) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
			// If the starter is ready, the start is handled directly. If not, create and start run
			// later as one deferred block, in that order, so service_create always comes before
			// service_start.
			if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
					handleStart(intent);
				}}))
				;
			else {
				// the starter service is not ready yet, so create and start once it is
				ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
					public void run() {
                        processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (servicenotification) Create **");
                        processBA.raiseEvent(null, "service_create");
						handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
					}
				});
			}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not restart the service after it is killed; the next poll comes only from
		// the StartServiceAt call in _jobdone.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

    }
	private void handleStart(Intent intent) {
        BA.LogInfo("** Service (servicenotification) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // Passes the wrapped start intent only when service_start declares a parameter, as
            // _service_start does.
            if (startEvent.getParameterTypes().length > 0) {
                processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (servicenotification) Destroy **");
	    // The destroy event is raised before service and mostCurrent are cleared, so its handler
	    // can still reach the instance.
	    processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
	    mostCurrent = null;
	    processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public static String  _updatebadgecount() throws Exception{
int _count = 0;
// The query result arrives as text and is parsed as a double before the int cast. It counts rows
// whose status is the empty string, the value every insert in _handlenotificationlist stores.
_count = (int) (Double.parseDouble(mostCurrent._main._database.ExecQuerySingleResult2("SELECT count(*) FROM EuVou_Notificacao where notificacao_status = ?",new String[]{""})));
mostCurrent._main._badgewrapper.applyCount(_count);
return "";
}
public static int  _tointorzero(String _s) throws Exception{
// Non-numeric input gives 0; numeric input is truncated, so "12.7" yields 12.
return (int) ((anywheresoftware.b4a.keywords.Common.IsNumber(_s)?(double)(Double.parseDouble(_s)):(double)(0)));
}
public static String  _shownotification(String __tag,String _notificacao_mensagem,String _notificacao_title,String _eventoapp_nome,int _notificacao_id) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("EnviarNotificacao:"+_notificacao_mensagem);
// The builder and style are shared static objects, so they are re-initialised on every call so
// that no settings carry over from a previous notification.
_notificationbuilder.Initialize(processBA);
_notificationbuilder.setSmallIcon("icon");
_notificationbuilder.setTicker("");
// Callers pass the event keycode as tag and the event id as id, so a new summary for the same
// event replaces the earlier one rather than stacking.
_notificationbuilder.setTag(__tag);
_notificationbuilder.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_bigtextstyle.Initialize(processBA);
_bigtextstyle.setBigText(_notificacao_mensagem);
_bigtextstyle.setBigContentTitle(_notificacao_title);
_bigtextstyle.setSummaryText(_eventoapp_nome);
_notificationbuilder.setContentTitle(_notificacao_title);
_notificationbuilder.setContentText(_notificacao_mensagem);
_notificationbuilder.setContentInfo(_eventoapp_nome);
_notificationbuilder.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notificationbuilder.SetStyle(_bigtextstyle.getObject());
// Tapping the notification opens the notificacao activity, and auto-cancel removes it.
_notificationbuilder.setActivity(processBA,(Class<?>)(mostCurrent._notificacao.getObject()));
_notificationbuilder.Notify(processBA,_notificacao_id);
return "";
}
public static String  _handlenotificationlist(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.List _notifications = null;
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _notification = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
String _eventid = "";
int _newcount = 0;
String _eventname = "";
String _eventkeycode = "";
String _title = "";
String _unread = "";
anywheresoftware.b4a.keywords.Common.Log("Gerou notficao:"+_json);
// An empty list is detected through the helper before the full JSON parse, and the method then
// returns early without touching the database or badge.
if ((mostCurrent._main._stringhelper.ParseNotifications(_json).equals("[]"))) { 
return "";
 };
_notifications = new anywheresoftware.b4a.objects.collections.List();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_notification = new anywheresoftware.b4a.objects.collections.Map();
_jsonparser.Initialize(_json);
_notifications.Initialize();
_notifications = _jsonparser.NextArray();
if (_notifications.getSize()!=0) { 
_notification.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_notifications.Get((int) (0))));
 }else {
return "";
 };
// notifications are grouped by event; when the event changes, the finished event gets its summary if it has new notifications
{
final int step5 = 1;
final int limit5 = (int) (_notifications.getSize()-1);
// Events are grouped as runs of consecutive items with equal evento_nome. For example, with [A1
// stored, A2 new, B1 new], i=1 raises the count to 1. At i=2 the name changes, so A gets "1 novas
// notificações!", the count resets, and B1 makes it 1 again for the summary after the loop.
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_notification.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_notifications.Get(_i)));
// The first item only seeds the current event, so the name comparison below does not fire for it.
if ((_eventname).equals("")) { 
_newcount = (int) (0);
_eventid = BA.ObjectToString(_notification.Get((Object)("eventoapp_id")));
_eventkeycode = BA.ObjectToString(_notification.Get((Object)("eventoapp_KEYCODE")));
_eventname = BA.ObjectToString(_notification.Get((Object)("evento_nome")));
 };
if ((_notification.Get((Object)("evento_nome"))).equals((Object)(_eventname)) == false) { 
_title = BA.NumberToString(_newcount)+" novas notificações!";
if (_newcount>0) { 
// Posts the finished event's summary using the values saved before they are overwritten below; the
// text body is that event's unread count from the database.
_shownotification(_eventkeycode,BA.NumberToString((int) (Double.parseDouble(mostCurrent._main._database.ExecQuerySingleResult2("SELECT count(*) FROM EuVou_Notificacao where notificacao_status = ? and eventoapp_KEYCODE=?",new String[]{"",_eventkeycode}))))+" notificações não lidas",_title,_eventname,(int)(Double.parseDouble(_eventid)));
 };
_eventname = BA.ObjectToString(_notification.Get((Object)("evento_nome")));
_eventid = BA.ObjectToString(_notification.Get((Object)("eventoapp_id")));
_eventkeycode = BA.ObjectToString(_notification.Get((Object)("eventoapp_KEYCODE")));
_newcount = (int) (0);
 };
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks up the incoming notificacao_id to decide whether it is already stored.
_cursor.setObject(mostCurrent._main._database.ExecQuery2("SELECT notificacao_id FROM EuVou_Notificacao where notificacao_id = ?",new String[]{BA.ObjectToString(_notification.Get((Object)("notificacao_id")))}));
_cursor.setPosition((int) (0));
// only notifications not stored yet are counted as new
if (_cursor.getRowCount()==0) { 
_newcount = (int) (_newcount+1);
// The eight values follow the table's column order; status is stored as the empty string, which
// the unread queries count.
mostCurrent._main._database.ExecNonQuery2("INSERT INTO EuVou_Notificacao VALUES(?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_notification.Get((Object)("eventoapp_id")),_notification.Get((Object)("notificacao_id")),_notification.Get((Object)("notificacao_titulo")),_notification.Get((Object)("notificacao_lide")),_notification.Get((Object)("notificacao_mensagem")),_notification.Get((Object)("notificacao_data")),"",_notification.Get((Object)("eventoapp_KEYCODE"))}));
 };
_cursor.Close();
 }
};
_title = BA.NumberToString(_newcount)+" novas notificações!";
// After the loop, _notification holds the last item, so this unread count is for the last event's
// keycode. The check below then posts that event's summary, which the loop never posts because no
// name change follows it.
_unread = BA.NumberToString((int) (Double.parseDouble(mostCurrent._main._database.ExecQuerySingleResult2("SELECT count(*) FROM EuVou_Notificacao where notificacao_status = ? and eventoapp_KEYCODE=?",new String[]{"",BA.ObjectToString(_notification.Get((Object)("eventoapp_KEYCODE")))}))))+" notificações não lidas";
if (_newcount>0) { 
_shownotification(_eventkeycode,_unread,_title,_eventname,(int)(Double.parseDouble(_eventid)));
 };
// The badge is updated even when no new items arrived, so it reflects the stored unread total.
_updatebadgecount();
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _response = "";
anywheresoftware.b4a.keywords.Common.Log("JobDone Notificacao");
if (_job._success) { 
// Only "JobCarregarNotificacao" is handled; other job names are ignored, but the job is still
// released and the next poll scheduled.
switch (BA.switchObjectToInt(_job._jobname,"JobCarregarNotificacao")) {
case 0: {
_response = _job._getstring();
// Extracts the RetornaListaNotificacaoResult payload from the SOAP reply and passes it on as the
// JSON list.
_handlenotificationlist(mostCurrent._funcao._extractsoapresult(processBA,_response,"RetornaListaNotificacaoResult"));
anywheresoftware.b4a.keywords.Common.Log("JobCarregarNotificacao");
 break; }
default: {
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Log("Error: "+_job._errormessage);
 };
// Release and rescheduling run on both success and failure, so a failed request does not stop
// polling.
_job._release();
// schedule the next check
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"ServiceNotification",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) _intervalminutes*60000L,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
_laststate = (int) (0);
_serviceurl = BA.__b(new byte[]{}, 885694);
_keyvaluestore = new com.meldenia.meldenia.keyvaluestore();
_httpjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_notificationbuilder = new barxdroid.NotificationBuilder.NotificationBuilder();
_bigtextstyle = new barxdroid.NotificationBuilder.NotificationBigTextStyle();
_appcode = "";
// Poll interval in minutes, read by _jobdone when scheduling the next start.
_intervalminutes = (int) (5);
return "";
}
public static String  _service_create() throws Exception{
_laststate = (int) (0);
// Opens the key-value store in internal storage, using a name taken from main's _userphoto.
_keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._userphoto);
anywheresoftware.b4a.keywords.Common.Log("Notificacao iniciou");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_resume() throws Exception{
_keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._userphoto);
anywheresoftware.b4a.keywords.Common.Log("resume");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _xml = "";
anywheresoftware.b4a.keywords.Common.Log("Service_Start Notificacao:"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._userphoto);
// The app key is stored under "ChaveAPP"; a missing key yields the empty string.
_appcode = BA.ObjectToString(_keyvaluestore.GetValue("ChaveAPP",(Object)("")));
anywheresoftware.b4a.keywords.Common.Log(""+_appcode);
// Both the literal string "null" and the empty string skip the request, so no job is posted and no
// next poll is scheduled from this start.
if ((_appcode).equals("null") == false) { 
if ((_appcode).equals("") == false) { 
// Binds the job to this service so the HTTP layer calls back _jobdone here.
_httpjob._initialize(processBA,"JobCarregarNotificacao",servicenotification.getObject());
_xml = "<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaListaNotificacao  xmlns='https://www.eventapp.example/'>";
// The key is XML-escaped before insertion, so an apostrophe in it becomes &apos; and is not
// touched by the quote swap below.
_xml = _xml+"<app_code>"+_appcode.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("'","&apos;").replace("\"","&quot;")+"</app_code>";
_xml = _xml+"<idioma>P</idioma>";
_xml = _xml+"</RetornaListaNotificacao>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
// The envelope is written with single quotes; every one is then replaced by a double quote
// (character 34) to give the final XML.
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))));
_httpjob._poststring(_serviceurl,_xml);
// HttpUtils2 builds the request inside PostString, so GetRequest can only set the SOAP 1.2 content
// type after that call.
_httpjob._getrequest().SetContentType("application/soap+xml");
 };
 };
return "";
}
}
