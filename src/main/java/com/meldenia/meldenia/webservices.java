/*
 * Each request method re-initializes its own static httpjob with a job name and main as the
 * callback target. It then builds a SOAP 1.2 envelope by string concatenation, escaping caller
 * values through _xmltext, and turns the template's single quotes into double quotes. Finally it
 * posts the envelope to _endpoint and sets the SOAP content type. No response is read here: every
 * method returns an empty string at once, and the outcome reaches main later under the job name.
 * _process_globals must run before any request method, because it creates every job object and
 * assigns _endpoint.
 */
package com.meldenia.meldenia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

// Builds SOAP 1.2 envelopes and posts them to the web service endpoint.
public class webservices {
	private static webservices singleton = new webservices() ;
	 /**
	  * A code module has no instance to hand out, so asking for one always fails at run time.
	  */
	 public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * One job per remote operation. Each stays null until _process_globals creates it, and the
	 * matching request method re-initializes that same object on every call, so repeated calls of
	 * one method share one job.
	 */
	public static httpjob _appkeyjob = null;
	public static httpjob _appcodejob = null;
	public static httpjob _credentialsjob = null;
	public static httpjob _validatecodejob = null;
	public static httpjob _eventsjob = null;
	public static httpjob _countjob = null;
	public static httpjob _qrcodejob = null;
	public static httpjob _loginjob = null;
	public static httpjob _unlinkjob = null;
	public static httpjob _mapsjob = null;
	public static httpjob _schedulejob = null;
	public static httpjob _infojob = null;
	public static httpjob _photojob = null;
	public static httpjob _configjob = null;
	public static httpjob _saveconfjob = null;
	public static httpjob _passjob = null;
	public static httpjob _confeventjob = null;
	/**
	 * Target URL read by every request method at post time; it is assigned in _process_globals.
	 */
	public static String _endpoint = "";
	public Common __c = null;
	public httputils2service _httputils2service = null;
	public com.meldenia.meldenia.main _main = null;
	public com.meldenia.meldenia.servicenotification _servicenotification = null;
	public com.meldenia.meldenia.funcao _funcao = null;
	public com.meldenia.meldenia.notificacao _notificacao = null;
	public com.meldenia.meldenia.starter _starter = null;
	/**
	 * Escapes &, <, > and ' so a value can sit inside an element. & is replaced first so that
	 * entities added by the later replacements are not escaped again: "a<b" becomes "a&lt;b", not
	 * "a&amp;lt;b". Turning ' into &apos; also keeps caller text out of the envelope-wide quote
	 * swap that follows, so O'Neil arrives as O&apos;Neil rather than O"Neil. A null value becomes
	 * the text "null" through String.valueOf.
	 */
	private static String _xmltext(Object _value) {
		String _s = String.valueOf(_value);
		return _s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("'","&apos;");
	}
	/**
	 * Requests credential data for an app key, which is sent whole, not passed through _mid or
	 * _truncate. The finished envelope is logged before posting.
	 */
	public static String  _carregadadoscredencial(anywheresoftware.b4a.BA _ba,String _appkey) throws Exception{
String _xml = "";
// Uses the caller's processBA when it has one, otherwise the caller's BA itself. The name
// JobCarregaDadosCredencial is how main tells this completion apart from the other jobs, which all
// report to the same target.
_credentialsjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobCarregaDadosCredencial",main.getObject());
// The template uses single-quoted attributes; they become double-quoted by the replace after the
// envelope is complete.
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaDadosCredencial xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(_appkey)+"</eventoapp_keycode>";
_xml = _xml+"</RetornaDadosCredencial>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
// single quotes become double quotes
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
anywheresoftware.b4a.keywords.Common.Log("CarregaDadosCredencial:"+_xml);
// _poststring creates the request that _getrequest returns, so the content type can only be set
// after this call. SOAP 1.2 messages are sent as application/soap+xml.
_credentialsjob._poststring(_endpoint,_xml);
_credentialsjob._getrequest().SetContentType("application/soap+xml");
// The empty return carries no result; callers must wait for the job completion in main.
return "";
}
/**
 * Asks for the events linked to an app code. It shares its template with _contaeventos, differing
 * only in operation name and job.
 */
public static String  _carregaeventos(anywheresoftware.b4a.BA _ba,String _appcode) throws Exception{
String _xml = "";
_eventsjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobCarregaEventos",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaEventos xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<app_code>"+_xmltext(_appcode)+"</app_code>";
_xml = _xml+"</RetornaEventos>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_eventsjob._poststring(_endpoint,_xml);
_eventsjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Loads the information list for one language. The key sent is what _mid returns for start 2 and
 * length 36, not the key as passed in.
 */
public static String  _carregarinfo(anywheresoftware.b4a.BA _ba,String _appkey,String _language) throws Exception{
String _xml = "";
_infojob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobCarregarInfo",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaListaInformacao xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(main._stringhelper._mid(_appkey,(int) (2),(int) (36)))+"</eventoapp_keycode>";
_xml = _xml+"<idioma>"+_xmltext(_language)+"</idioma>";
_xml = _xml+"</RetornaListaInformacao>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
// Logs the key before slicing, then the envelope, which holds the sliced and escaped form.
anywheresoftware.b4a.keywords.Common.Log("CarregarInfo:"+_appkey);
anywheresoftware.b4a.keywords.Common.Log(_xml);
_infojob._poststring(_endpoint,_xml);
_infojob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Same template as _carregarinfo but for the map list. Here the key is escaped and sent whole
 * rather than cut by _mid, and nothing is logged.
 */
public static String  _carregarmapas(anywheresoftware.b4a.BA _ba,String _appkey,String _language) throws Exception{
String _xml = "";
_mapsjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobCarregarMapas",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaListaMapa xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(_appkey)+"</eventoapp_keycode>";
_xml = _xml+"<idioma>"+_xmltext(_language)+"</idioma>";
_xml = _xml+"</RetornaListaMapa>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_mapsjob._poststring(_endpoint,_xml);
_mapsjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Schedule request with a status filter beside the language. The key is sliced with _mid(2, 36) as
 * in _carregarinfo, and the final envelope is logged.
 */
public static String  _carregarprogramacao(anywheresoftware.b4a.BA _ba,String _appkey,String _language,String _status) throws Exception{
String _xml = "";
_schedulejob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobCarregarProgramacao",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaListaProgramacao xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(main._stringhelper._mid(_appkey,(int) (2),(int) (36)))+"</eventoapp_keycode>";
_xml = _xml+"<idioma>"+_xmltext(_language)+"</idioma>";
_xml = _xml+"<status>"+_xmltext(_status)+"</status>";
_xml = _xml+"</RetornaListaProgramacao>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
anywheresoftware.b4a.keywords.Common.Log(_xml);
_schedulejob._poststring(_endpoint,_xml);
_schedulejob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Asks for the number of events for an app code, using the same body shape as _carregaeventos
 * under a different operation and job name.
 */
public static String  _contaeventos(anywheresoftware.b4a.BA _ba,String _appcode) throws Exception{
String _xml = "";
_countjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobContaEventos",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaQtdeEventos xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<app_code>"+_xmltext(_appcode)+"</app_code>";
_xml = _xml+"</RetornaQtdeEventos>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_countjob._poststring(_endpoint,_xml);
_countjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Sends only the app code to the DesvinculaCPF operation; no other field goes with it, and nothing
 * is logged.
 */
public static String  _desvinculacpf(anywheresoftware.b4a.BA _ba,String _appcode) throws Exception{
String _xml = "";
_unlinkjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobDesvinculaCPF",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<DesvinculaCPF xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<app_code>"+_xmltext(_appcode)+"</app_code>";
_xml = _xml+"</DesvinculaCPF>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_unlinkjob._poststring(_endpoint,_xml);
_unlinkjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Submits a scanned code together with the device key, the user name and the app code after
 * _truncate with limit 36. Note that the element tag contains extra whitespace before its closing
 * bracket, which XML allows in end tags.
 */
public static String  _enviarqrcodevalidacao(anywheresoftware.b4a.BA _ba,String _code,String _deviceid,String _username,String _appcode) throws Exception{
String _xml = "";
_qrcodejob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobEnviarQrCodeValidacao",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<EnviarBarcodeAcao  xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<barcode>"+_xmltext(_code)+"</barcode>";
_xml = _xml+"<dispositivo_chave>"+_xmltext(_deviceid)+"</dispositivo_chave>";
_xml = _xml+"<NOME>"+_xmltext(_username)+"</NOME>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(main._stringhelper._truncate(_appcode,(long) (36)))+"</eventoapp_keycode>";
_xml = _xml+"</EnviarBarcodeAcao >";
// This log runs before the Body and Envelope closing tags are appended and before the quote swap,
// so it shows only the inner part, still with single quotes.
anywheresoftware.b4a.keywords.Common.Log("EnviarQrCodeValidacao:"+_xml);
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_qrcodejob._poststring(_endpoint,_xml);
_qrcodejob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Requests the password operation for a user and app code. The idioma element is fixed to P here
 * rather than taken from a parameter, unlike the list methods.
 */
public static String  _enviasenha(anywheresoftware.b4a.BA _ba,String _username,String _appcode) throws Exception{
String _xml = "";
_passjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobEnviaSenha",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<EnviaSenhaAPPV2 xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<username>"+_xmltext(_username)+"</username>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(_appcode)+"</eventoapp_keycode>";
_xml = _xml+"<idioma>P</idioma>";
_xml = _xml+"</EnviaSenhaAPPV2>";
anywheresoftware.b4a.keywords.Common.Log("EnviaSenha:"+_xml);
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_passjob._poststring(_endpoint,_xml);
_passjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Requests an app key for this device. It sends the caller's device ID and, as the device name,
 * the model reported by Phone.getModel; that model string also passes through _xmltext.
 */
public static String  _getappkey(anywheresoftware.b4a.BA _ba,String _deviceid) throws Exception{
Phone _phone = null;
String _xml = "";
_phone = new Phone();
_appkeyjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobGetAppKey",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<GETChaveAPP xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<deviceID>"+_xmltext(_deviceid)+"</deviceID>";
_xml = _xml+"<DeviceNome>"+_xmltext(_phone.getModel())+"</DeviceNome>";
_xml = _xml+"</GETChaveAPP>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_appkeyjob._poststring(_endpoint,_xml);
_appkeyjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Stores a configuration status for the app code after _truncate with limit 36, and logs the final
 * envelope.
 */
public static String  _gravaconfiguracao(anywheresoftware.b4a.BA _ba,String _appcode,String _status) throws Exception{
String _xml = "";
_saveconfjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobGravaConfiguracao",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<GravarStatusConfiguracao xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(main._stringhelper._truncate(_appcode,(long) (36)))+"</eventoapp_keycode>";
_xml = _xml+"<status>"+_xmltext(_status)+"</status>";
_xml = _xml+"</GravarStatusConfiguracao>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
anywheresoftware.b4a.keywords.Common.Log("GravaConfiguracao:"+_xml);
_saveconfjob._poststring(_endpoint,_xml);
_saveconfjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Sends user name, password and app code, each escaped. Unlike several other methods, this one
 * writes nothing to the log.
 */
public static String  _login(anywheresoftware.b4a.BA _ba,String _username,String _password,String _appcode) throws Exception{
String _xml = "";
_loginjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobLogin",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<ExecutaLogin xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<username>"+_xmltext(_username)+"</username>";
_xml = _xml+"<password>"+_xmltext(_password)+"</password>";
_xml = _xml+"<app_code>"+_xmltext(_appcode)+"</app_code>";
_xml = _xml+"</ExecutaLogin>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_loginjob._poststring(_endpoint,_xml);
_loginjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Creates a fresh httpjob for every job field and sets _endpoint. Any request method called before
 * this would hit a null job field in _initialize. Calling it again replaces each job with a new
 * object, so a request already running on an old object is no longer reachable through the fields.
 */
public static String  _process_globals() throws Exception{
_appkeyjob = new httpjob();
_appcodejob = new httpjob();
_credentialsjob = new httpjob();
_validatecodejob = new httpjob();
_eventsjob = new httpjob();
_countjob = new httpjob();
_qrcodejob = new httpjob();
_loginjob = new httpjob();
_unlinkjob = new httpjob();
_mapsjob = new httpjob();
_schedulejob = new httpjob();
_infojob = new httpjob();
_photojob = new httpjob();
_configjob = new httpjob();
_saveconfjob = new httpjob();
_passjob = new httpjob();
_confeventjob = new httpjob();
// _endpoint takes its value from BA.__b here; request methods read it only when posting.
_endpoint = BA.__b(new byte[]{}, 238790);
return "";
}
/**
 * Reads back the configuration status for the app code after _truncate with limit 36. It is the
 * read side of _gravaconfiguracao and uses its own job, so both may be in flight at once.
 */
public static String  _retornaconfiguracao(anywheresoftware.b4a.BA _ba,String _appcode) throws Exception{
String _xml = "";
_configjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobRetornaConfiguracao",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaStatusConfiguracao xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(main._stringhelper._truncate(_appcode,(long) (36)))+"</eventoapp_keycode>";
_xml = _xml+"</RetornaStatusConfiguracao>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
anywheresoftware.b4a.keywords.Common.Log("RetornaConfiguracao:"+_xml);
_configjob._poststring(_endpoint,_xml);
_configjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Reads the event configuration for the app code. Its job name is RetornaConfiguracaoEvento,
 * without the Job prefix the other methods use, so completion handling in main must match this
 * exact string.
 */
public static String  _retornaconfiguracaoevento(anywheresoftware.b4a.BA _ba,String _appcode) throws Exception{
String _xml = "";
_confeventjob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"RetornaConfiguracaoEvento",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<RetornaConfiguracaoEvento xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<eventoapp_keycode>"+_xmltext(main._stringhelper._truncate(_appcode,(long) (36)))+"</eventoapp_keycode>";
_xml = _xml+"</RetornaConfiguracaoEvento>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
anywheresoftware.b4a.keywords.Common.Log("RetornaConfiguracaoEvento:"+_xml);
_confeventjob._poststring(_endpoint,_xml);
_confeventjob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Uploads an image string for a credential id. The image is escaped like any other value and
 * logged in full twice, first alone and then inside the envelope.
 */
public static String  _salvafoto(anywheresoftware.b4a.BA _ba,String _cpf,String _img) throws Exception{
String _xml = "";
_photojob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobSalvaFoto",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<GravarFoto xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<credencial_id>"+_xmltext(_cpf)+"</credencial_id>";
_xml = _xml+"<Imagem>"+_xmltext(_img)+"</Imagem>";
_xml = _xml+"</GravarFoto>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
anywheresoftware.b4a.keywords.Common.Log("SalvaFoto:"+_img);
anywheresoftware.b4a.keywords.Common.Log(_xml);
_photojob._poststring(_endpoint,_xml);
_photojob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Checks an app code with the ValidaChaveAPP operation. Element names differ in case between
 * operations (App_Code here, app_code and appcode elsewhere), so each must be kept exactly as
 * written.
 */
public static String  _validaappcode(anywheresoftware.b4a.BA _ba,String _appcode) throws Exception{
String _xml = "";
_appcodejob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobValidaAPPCode",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<ValidaChaveAPP xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<App_Code>"+_xmltext(_appcode)+"</App_Code>";
_xml = _xml+"</ValidaChaveAPP>";
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_appcodejob._poststring(_endpoint,_xml);
_appcodejob._getrequest().SetContentType("application/soap+xml");
return "";
}
/**
 * Applies a code for a user and app code, and passes the bypass argument through as escaped text
 * with no interpretation here. As in _enviarqrcodevalidacao, the log below shows only the inner
 * body.
 */
public static String  _validacode(anywheresoftware.b4a.BA _ba,String _username,String _appcode,String _bypass) throws Exception{
String _xml = "";
_validatecodejob._initialize((_ba.processBA != null ? _ba.processBA : _ba),"JobValidaCode",main.getObject());
_xml = _xml+"<?xml version='1.0' encoding='utf-8'?>";
_xml = _xml+"<soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
_xml = _xml+" xmlns:xsd='http://www.w3.org/2001/XMLSchema'";
_xml = _xml+" xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'>";
_xml = _xml+"<soap12:Body>";
_xml = _xml+"<AplicaCodigoEuVou xmlns='https://www.eventapp.example/'>";
_xml = _xml+"<username>"+_xmltext(_username)+"</username>";
_xml = _xml+"<appcode>"+_xmltext(_appcode)+"</appcode>";
_xml = _xml+"<bypass>"+_xmltext(_bypass)+"</bypass>";
_xml = _xml+"</AplicaCodigoEuVou>";
anywheresoftware.b4a.keywords.Common.Log("ValidaCodigo:"+_xml);
_xml = _xml+"</soap12:Body>";
_xml = _xml+"</soap12:Envelope>";
_xml = _xml.replace("'",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x22))));
_validatecodejob._poststring(_endpoint,_xml);
_validatecodejob._getrequest().SetContentType("application/soap+xml");
return "";
}
}
