/*
 * Tests the rules the jobs rest on: a SOAP fault without a Result element yields "" and so no
 * notifications, entities decode back to characters, _mid counts from 1, and a second key-value
 * store opened on the same file sees the first one's values.
 */
package com.meldenia.meldenia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void answerWithoutResultGivesNoNotifications() throws Exception {
		String fault = "<soap12:Envelope xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'><soap12:Body><soap12:Fault>"
				+ "<soap12:Reason><soap12:Text>bad</soap12:Text></soap12:Reason></soap12:Fault></soap12:Body></soap12:Envelope>";
		// A null BA is fine here; _extractsoapresult never uses it.
		String result = funcao._extractsoapresult(null, fault, "RetornaListaNotificacaoResult");
		assertEquals("", result);
		assertEquals("[]", new stringhelper().ParseNotifications(result));
		// Shows &lt;, &amp; and &apos; decoded in one string.
		assertEquals("a<b & 'c'", funcao._extractsoapresult(null, "<XResult>a&lt;b &amp; &apos;c&apos;</XResult>", "XResult"));
	}

	@Test
	public void midCountsFromOne() {
		assertEquals("abc", new stringhelper()._mid("{abc}", 2, 3));
	}

	@Test
	public void keyValueStoreKeepsValuesInItsFile() throws Exception {
		String dir = RuntimeEnvironment.getApplication().getFilesDir().toString();
		keyvaluestore first = new keyvaluestore();
		// _initialize ignores its BA, so null is passed.
		first._initialize(null, dir, "kvs");
		first._put("ChaveAPP", "k-1");
		keyvaluestore second = new keyvaluestore();
		second._initialize(null, dir, "kvs");
		// A new store on the same directory and file reads the value the first one wrote.
		assertEquals("k-1", second.GetValue("ChaveAPP", ""));
		// A missing key returns the given default.
		assertEquals("none", second.GetValue("other", "none"));
	}
}
