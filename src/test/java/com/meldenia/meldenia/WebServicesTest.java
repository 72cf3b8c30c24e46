/*
 * Starts main against an EventService so a key is stored, then makes each webservices call and
 * checks two things. The last request the server recorded must read "Operation {parameters}
 * application/soap+xml", and the latest toast, which main's _jobdone shows, must contain a known
 * part of the answer. The AplicaCodigoEuVou answer is a JSON array whose two event keycodes feed
 * the later calls. A call with the server stopped must end in an error toast.
 */
package com.meldenia.meldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import eventservice.EventService;

/** Each web service call, made from main, reaches the service and main shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {
	private EventService service;
	private BA ba;
	private String key;

	@Before
	public void start() throws Exception {
		Host.newProcess("device-1");
		service = Host.server();
		Robolectric.buildActivity(main.class).setup();
		Host.settle();
		ba = main.processBA;
		// Read once after start; every call below uses this key.
		key = String.valueOf(main._keyvaluestore.GetValue("ChaveAPP", ""));
	}

	@After
	public void stop() {
		service.stop();
	}

	/** The last request names the operation with these parameters; main shows an answer holding shown. */
	private String check(String operation, String parameters, String shown) throws Exception {
		// The job must finish before the request list and toast are read.
		Host.settle();
		String request = service.requests.get(service.requests.size() - 1);
		assertTrue(request, request.startsWith(operation + " {" + parameters + "} application/soap+xml"));
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.contains(shown));
		return toast;
	}

	@Test
	public void eachCallReachesTheServiceAndMainShowsTheAnswer() throws Exception {
		webservices._validaappcode(ba, key);
		check("ValidaChaveAPP", "App_Code=" + key, "true");
		webservices._validacode(ba, "ana", key, "0");
		// The toast is a JSON array of links: the first element is congress, the second fair.
		JSONArray links = new JSONArray(check("AplicaCodigoEuVou", "username=ana, appcode=" + key + ", bypass=0", "Feira do Livro"));
		String congress = links.getJSONObject(0).getString("eventoapp_KEYCODE"), fair = links.getJSONObject(1).getString("eventoapp_KEYCODE");
		webservices._carregaeventos(ba, key);
		check("RetornaEventos", "app_code=" + key, congress);
		webservices._contaeventos(ba, key);
		check("RetornaQtdeEventos", "app_code=" + key, "2");
		webservices._login(ba, "bruno", "senha123", key);
		check("ExecutaLogin", "username=bruno, password=senha123, app_code=" + key, "Bruno Lima");
		webservices._enviasenha(ba, "bruno", congress);
		check("EnviaSenhaAPPV2", "username=bruno, eventoapp_keycode=" + congress + ", idioma=P", "true");
		webservices._carregadadoscredencial(ba, congress);
		check("RetornaDadosCredencial", "eventoapp_keycode=" + congress, "7891000100011");
		webservices._enviarqrcodevalidacao(ba, "7891000100028", "device-1", "Ana", congress);
		check("EnviarBarcodeAcao", "barcode=7891000100028, dispositivo_chave=device-1, NOME=Ana, eventoapp_keycode=" + congress,
				"{\"acesso\":false,\"portaria\":\"Portão A\"");
		webservices._carregarmapas(ba, congress, "P");
		check("RetornaListaMapa", "eventoapp_keycode=" + congress + ", idioma=P", "Pavilhão principal");
		// The key goes in with braces but the request carries it bare, so the call strips them.
		webservices._carregarinfo(ba, "{" + congress + "}", "P");
		check("RetornaListaInformacao", "eventoapp_keycode=" + congress + ", idioma=P", "Wi-Fi");
		webservices._carregarprogramacao(ba, "{" + congress + "}", "P", "E");
		// With status E, the list holds the closing session and not the opening one.
		assertFalse(check("RetornaListaProgramacao", "eventoapp_keycode=" + congress + ", idioma=P, status=E", "encerramento").contains("Abertura"));
		webservices._gravaconfiguracao(ba, congress, "S");
		check("GravarStatusConfiguracao", "eventoapp_keycode=" + congress + ", status=S", "true");
		webservices._retornaconfiguracao(ba, congress);
		check("RetornaStatusConfiguracao", "eventoapp_keycode=" + congress, "S");
		webservices._retornaconfiguracaoevento(ba, fair);
		check("RetornaConfiguracaoEvento", "eventoapp_keycode=" + fair, "#2E8B57");
		webservices._salvafoto(ba, "3", "aGVsbG8=");
		check("GravarFoto", "credencial_id=3, Imagem=aGVsbG8=", "true");
		webservices._desvinculacpf(ba, key);
		check("DesvinculaCPF", "app_code=" + key, "true");
		webservices._getappkey(ba, "device-1");
		// Asking for the key again stores it and starts the check, so the check is the last
		// request and the key request comes just before it.
		check("RetornaListaNotificacao", "app_code=" + key + ", idioma=P", "true");
		assertTrue(service.requests.get(service.requests.size() - 2).startsWith("GETChaveAPP {deviceID=device-1, DeviceNome=robolectric} application/soap+xml"));
		// The server gives the same key for the same device, so the stored key is unchanged.
		assertEquals(key, main._keyvaluestore.GetValue("ChaveAPP", ""));
	}

	@Test
	public void passwordWithApostropheLogsIn() throws Exception {
		// The apostrophe reaches the server unchanged inside the password.
		webservices._login(ba, "ana", "a'b", key);
		check("ExecutaLogin", "username=ana, password=a'b, app_code=" + key, "Ana Souza");
	}

	@Test
	public void failedCallIsShown() throws Exception {
		// The server is stopped first, so the job fails and _jobdone shows its error toast.
		service.stop();
		webservices._contaeventos(ba, key);
		Host.settle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
	}
}
