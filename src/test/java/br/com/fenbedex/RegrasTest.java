/*
 * Checks how operations report trouble, what they send and which settings they read. Most tests
 * call the service that ComServicoFenbedex starts; others feed XML straight to a parser, point at
 * a port where nothing listens, or start their own https server. The statCom values separate two
 * cases: "1" for a reply that holds a fault or can't be read, and "2" for a call that threw before
 * any reply arrived. outMessage records the URL followed by the envelope, which lets tests check
 * the address and legacy used without a working server.
 */
package br.com.fenbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;

import br.com.fenbedex.input.VerificarPermissaoAlteracaoRequest;
import br.com.fenbedex.output.AutenticarUsuarioResponse;
import br.com.fenbedex.output.ConsultarSaldoParticipanteResponse;
import br.com.fenbedex.output.GerarAtendimentoResponse;
import br.com.fenbedex.output.IdentificarParticipanteResponse;
import br.com.fenbedex.output.RedefinirSenhaUsuarioResponse;
import br.com.fenbedex.output.VerificarPermissaoAlteracaoResponse;

import com.sun.net.httpserver.HttpServer;

import stubs.ServicoFenbedex;

/**
 * The rules that every operation rests on: faults and unreadable replies, the address called,
 * the settings read and the trust of an https call.
 */
public class RegrasTest extends ComServicoFenbedex {

	@Test
	public void falhaPreencheCodigoMensagemInstrucaoEDetalhe() throws Exception {
		// No participant has number 99999999999, so the service returns fault code 10 and echoes
		// the number as the detail. Each of the four fault fields is asserted, so a parser that
		// drops one of them fails this test.
		ConsultarSaldoParticipanteResponse response = new ConsultarSaldoParticipante().apiExecute("99999999999", "false", endpoint, "");
		assertEquals("1", response.getStatCom());
		assertEquals("10", response.getCodRet());
		assertEquals("Participante nao encontrado", response.getMensagem());
		assertEquals("Verifique o numero informado", response.getInstrucao());
		assertEquals("99999999999", response.getDetalhe());
	}

	@Test
	public void falhaSemCodigoDa98() {
		// This fault has no v11 detail elements, so the parser has no code to copy and falls back
		// to codRet 98 with an empty mensagem.
		AutenticarUsuarioResponse response = new AutenticarUsuarioXMLParser().parse(
				"<soapenv:Envelope><soapenv:Body><soapenv:Fault><faultstring>erro</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>");
		assertEquals("98", response.getCodRet());
		assertEquals("", response.getMensagem());
	}

	@Test
	public void respostaIlegivelDa97() {
		// The XML is cut off and can't be parsed, which gives codRet 97 with statCom "1", since a
		// reply did arrive.
		GerarAtendimentoResponse response = new GerarAtendimentoXMLParser().parse("<soapenv:Envelope><ebs:GerarAtendimentoOutput>");
		assertEquals("97", response.getCodRet());
		assertEquals("1", response.getStatCom());
	}

	@Test
	public void semServicoDaStatCom2ComAMensagem() throws Exception {
		// A port is taken from the OS and its socket closed at once, so, barring reuse by another
		// process, the call finds no listener and the connection is refused.
		int porta;
		try (ServerSocket livre = new ServerSocket(0)) {
			porta = livre.getLocalPort();
		}
		IdentificarParticipanteResponse response = new IdentificarParticipante().apiExecute("10000000002", "http://localhost:" + porta, "");
		assertEquals("2", response.getStatCom());
		// inMessage holds the exception text. The outMessage path shows that apiExecute switched
		// the legacy to fenbedexTeste, and it was set before the connection failed.
		assertEquals("Connection refused", response.getInMessage());
		assertTrue(response.getOutMessage().startsWith("http://localhost:" + porta + "/fenbedexTeste/IdentificarParticipante<"));
	}

	@Test
	public void valoresEspeciaisChegamIntactos() throws Exception {
		// The password contains &, < and ", which escapeXml turns into entities before sending.
		// The server's XML parser turns them back, so the password matches the stored one.
		// 98765432100 is the CPF of participant 1-1002.
		AutenticarUsuarioResponse response = new AutenticarUsuario().apiExecute("98765432100", "a&b<c\"d", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertEquals("1-1002", response.getIdUsuario());

		// The "&" in the sub-channel goes out escaped and comes back as idSistema, so the check
		// covers both the request's escaping and the reply's unescaping.
		RedefinirSenhaUsuarioResponse redefinida = new RedefinirSenhaUsuario().apiExecute("10000000001", "PARTICIPANTE",
				"SENHA_ACESSO", "Sistemas", "Vendas & Suporte", endpoint, "");
		assertEquals("0", redefinida.getCodRet());
		assertEquals("Vendas & Suporte", redefinida.getIdSistema());
	}

	@Test
	public void endpointSemUrlMantemOEnderecoConfigurado() throws Exception {
		VerificarPermissaoAlteracaoResponse response = new VerificarPermissaoAlteracao().apiExecute("12345678901", "url", "");
		assertTrue(response.getOutMessage().startsWith("http://localhost:8088/fenbedexTeste/VerificarPermissaoAlteracao<"));
	}

	@Test
	public void apiInvokeLeAsTransacoesDeFenbedex() throws Exception {
		// apiInvoke takes the request set on the object instead of arguments, and it keeps the
		// fenbedex legacy, as the path in outMessage shows.
		VerificarPermissaoAlteracaoRequest request = new VerificarPermissaoAlteracaoRequest();
		request.setNumeroFenbedex("12345678901");
		request.setIdInterface("1");
		VerificarPermissaoAlteracao api = new VerificarPermissaoAlteracao();
		api.setVerificarPermissaoAlteracaoRequest(request);
		api.apiInvoke();
		assertTrue(api.getVerificarPermissaoAlteracaoResponse().getOutMessage().startsWith(
				"http://localhost:8088/fenbedex/VerificarPermissaoAlteracao<soapenv:Envelope"));

		// The apiId is changed after construction to a name that has no transaction, so the lookup
		// throws. apiInvoke then returns false and reports statCom "2" with the name in inMessage.
		request.setApiId("Inexistente");
		assertFalse(api.apiInvoke());
		assertEquals("2", api.getVerificarPermissaoAlteracaoResponse().getStatCom());
		assertTrue(api.getVerificarPermissaoAlteracaoResponse().getInMessage().contains("Inexistente"));
	}

	@Test
	public void httpsConfiaNoCertificadoInformado() throws Exception {
		// Creates a fresh RSA key for CN localhost, with a SAN entry so hostname checks on
		// "localhost" pass, valid for two days. Its certificate is exported as PEM (-rfc), the
		// file that SoapClient loads as the trusted certificate.
		File pasta = Files.createTempDirectory("fenbedex").toFile();
		String chaves = new File(pasta, "servidor.p12").getPath(), certificado = new File(pasta, "servidor.pem").getPath();
		keytool("-genkeypair", "-alias", "servidor", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
				"-validity", "2", "-storetype", "PKCS12", "-keystore", chaves, "-storepass", "segredo");
		keytool("-exportcert", "-rfc", "-alias", "servidor", "-keystore", chaves, "-storepass", "segredo", "-file", certificado);

		HttpServer https = ServicoFenbedex.iniciar(0, chaves, "segredo");
		try {
			String endereco = "https://localhost:" + https.getAddress().getPort();
			// With the exported certificate the self-signed server is trusted and the call
			// succeeds. With "" only Java's default trust applies, the handshake fails, and the
			// result is statCom "2".
			assertEquals("0", new ConsultarSaldoParticipante().apiExecute("12345678909", "false", endereco, certificado).getCodRet());
			assertEquals("2", new ConsultarSaldoParticipante().apiExecute("12345678909", "false", endereco, "").getStatCom());
		} finally {
			// Runs even when an assert fails, so this test's server never outlives it.
			https.stop(0);
		}
	}

	/**
	 * Runs keytool from the JDK that runs the tests, with its output shown in the test log. A
	 * non-zero exit fails the test before any https call is made.
	 */
	private static void keytool(String... argumentos) throws Exception {
		String[] comando = new String[argumentos.length + 1];
		comando[0] = System.getProperty("java.home") + "/bin/keytool";
		System.arraycopy(argumentos, 0, comando, 1, argumentos.length);
		assertEquals(0, new ProcessBuilder(comando).inheritIO().start().waitFor());
	}

}
