/*
 * onCreate builds the process BA, runs every module's process globals once, and raises
 * activity_create right away or once the starter service exists. _activity_create loads the
 * layout, opens the key store and either requests the app key or starts servicenotification. Every
 * webservices job ends in _jobdone: the key answer is stored and then starts servicenotification,
 * so that service starts on both paths once a key exists. Any other answer is reduced to its
 * Result element and shown as a toast. _process_globals must run before _activity_create, since it
 * creates _keyvaluestore.
 */
package com.meldenia.meldenia;

import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httpjob;

// The launcher activity: shows telaprincipal, asks for the app key once and shows the answers of
// the web service calls.
@SuppressWarnings("deprecation")
public class main extends android.app.Activity{
    /**
     * The latest created instance; static methods reach its views through it.
     */
    static main mostCurrent;
	/**
	 * Created by the first onCreate in the process and shared by later instances.
	 */
	public static BA processBA;
    private static boolean processGlobalsRun = false;
	public AbsoluteLayout _activity;

	public Common __c = null;
	/**
	 * Only created here; starter's _service_create opens it on meldenia.db.
	 */
	public static anywheresoftware.b4a.sql.SQL _database = null;
	public static b4a.shortcutbadger.BadgeWrapper _badgewrapper = null;
	public static com.meldenia.meldenia.stringhelper _stringhelper = null;
	/**
	 * Used as the file name of the key-value store, not as a photo.
	 */
	public static String _userphoto = "";
	public static com.meldenia.meldenia.keyvaluestore _keyvaluestore = null;
	public com.meldenia.meldenia.webservices _webservices = null;
	public com.meldenia.meldenia.servicenotification _servicenotification = null;
	public com.meldenia.meldenia.funcao _funcao = null;
public static Class<?> getObject() {
		return main.class;
	}
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Recreating the activity reuses the process BA and skips the globals.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.meldenia.meldenia", "com.meldenia.meldenia.main");
            initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        _activity = new AbsoluteLayout(this);
        setContentView(_activity);
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false))
            processBA.raiseEvent(null, "activity_create", true);
        else {
			// the starter service is not ready yet, so create once it is
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.raiseEvent(null, "activity_create", true);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
	}
    /**
     * Called by main, notificacao and starter, so whichever runs first sets up the globals. The
     * flag is set before the calls, so after a failure later calls do not try again.
     */
    public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
		    main.processGlobalsRun = true;
		    try {
		        main._process_globals();
		        servicenotification._process_globals();
		        webservices._process_globals();
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
        }
    }
public static String  _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_badgewrapper = new b4a.shortcutbadger.BadgeWrapper();
_stringhelper = new com.meldenia.meldenia.stringhelper();
_userphoto = "userphoto";
_keyvaluestore = new com.meldenia.meldenia.keyvaluestore();
return "";
}
/**
 * _firsttime is not used, so every create reloads the layout and checks the key again.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LayoutBuilder.loadLayout("telaprincipal",mostCurrent._activity,mostCurrent.getResources().getDisplayMetrics().widthPixels,mostCurrent.getResources().getDisplayMetrics().heightPixels);
// Runs on each create; the store keeps its rows in the file, so a stored key survives a new
// process.
_keyvaluestore._initialize(processBA,Common.File.getDirInternal(),_userphoto);
// A missing row and a stored empty string both read as "", and both lead to a key request.
if ((BA.ObjectToString(_keyvaluestore.GetValue("ChaveAPP",(Object)("")))).equals("")) { 
// The answer reaches case 0 of _jobdone, which stores the key and starts servicenotification.
webservices._getappkey(processBA,new anywheresoftware.b4a.phone.Phone().GetSettings("android_id"));
 }else {
Common.StartService(processBA,(Object)(servicenotification.getObject()));
 };
return "";
}
/**
 * Shows the text of the element named after the operation plus "Result"; for "ExecutaLogin" that
 * is <ExecutaLoginResult>. A missing element gives an empty toast.
 */
public static String  _showresult(String _response,String _operation) throws Exception{
Common.ToastMessageShow(funcao._extractsoapresult(processBA,_response,_operation+"Result"),Common.False);
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
String _response = "";
Common.Log("JobDone: "+_job._jobname);
if (_job._success) { 
_response = _job._getstring();
// The index is the position of the matching name in this list, so the cases below follow its
// order; a job name that matches none of them is released with nothing shown.
switch (BA.switchObjectToInt(_job._jobname,"JobGetAppKey","JobCarregaDadosCredencial","JobCarregaEventos","JobCarregarInfo","JobCarregarMapas","JobCarregarProgramacao","JobContaEventos","JobDesvinculaCPF","JobEnviarQrCodeValidacao","JobEnviaSenha","JobGravaConfiguracao","JobLogin","JobRetornaConfiguracao","RetornaConfiguracaoEvento","JobSalvaFoto","JobValidaAPPCode","JobValidaCode")) {
case 0: {
// An answer without the result element stores "", so the next create asks for the key again.
_keyvaluestore._put("ChaveAPP",funcao._extractsoapresult(processBA,_response,"GETChaveAPPResult"));
Common.StartService(processBA,(Object)(servicenotification.getObject()));
 break; }
case 1: { _showresult(_response,"RetornaDadosCredencial"); break; }
case 2: { _showresult(_response,"RetornaEventos"); break; }
case 3: { _showresult(_response,"RetornaListaInformacao"); break; }
case 4: { _showresult(_response,"RetornaListaMapa"); break; }
case 5: { _showresult(_response,"RetornaListaProgramacao"); break; }
case 6: { _showresult(_response,"RetornaQtdeEventos"); break; }
case 7: { _showresult(_response,"DesvinculaCPF"); break; }
case 8: { _showresult(_response,"EnviarBarcodeAcao"); break; }
case 9: { _showresult(_response,"EnviaSenhaAPPV2"); break; }
case 10: { _showresult(_response,"GravarStatusConfiguracao"); break; }
case 11: { _showresult(_response,"ExecutaLogin"); break; }
case 12: { _showresult(_response,"RetornaStatusConfiguracao"); break; }
case 13: { _showresult(_response,"RetornaConfiguracaoEvento"); break; }
case 14: { _showresult(_response,"GravarFoto"); break; }
case 15: { _showresult(_response,"ValidaChaveAPP"); break; }
case 16: { _showresult(_response,"AplicaCodigoEuVou"); break; }
default: {
 break; }
}
;
 }else {
// A failed job is logged and shown as a long toast starting with "Error: ".
Common.Log("Error: "+_job._errormessage);
Common.ToastMessageShow("Error: "+_job._errormessage,Common.True);
 };
// Releases the job on both the success and the failure path.
_job._release();
return "";
}
}
