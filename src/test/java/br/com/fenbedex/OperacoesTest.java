/*
 * Each test runs one operation's apiExecute against the local service that ComServicoFenbedex
 * starts, passing its endpoint and "" as the certificate, so the call uses plain http with no
 * custom trust. Every test first asserts codRet "0" and then the fields mapped from the reply. The
 * expected names, numbers and situations come from the participants file the service reads, so
 * editing that file changes these results. Values the service makes up on each call, such as
 * receipt ids, protocol numbers and the consult time, are checked only by their shape.
 */
package br.com.fenbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import br.com.fenbedex.output.AutenticarUsuarioResponse;
import br.com.fenbedex.output.ConsultarParticipanteResponse;
import br.com.fenbedex.output.ConsultarSaldoParticipanteResponse;
import br.com.fenbedex.output.EnviarEmailParticipanteResponse;
import br.com.fenbedex.output.GerarAtendimentoResponse;
import br.com.fenbedex.output.IdentificarParticipanteResponse;
import br.com.fenbedex.output.RedefinirSenhaUsuarioResponse;
import br.com.fenbedex.output.SolicitarExtratoParticipanteResponse;
import br.com.fenbedex.output.VerificarPermissaoAlteracaoResponse;

/**
 * One call of each operation, through apiExecute, against the stand-in of the service and the
 * participants of stubs/participantes.csv.
 */
public class OperacoesTest extends ComServicoFenbedex {

	@Test
	public void autenticarUsuario() throws Exception {
		// The user id here is a CPF, and the service matches an idUsuario against either the CPF
		// or the number. This CPF belongs to participant 00000000000, so the reply holds id
		// 1-1001. The service sends the NOME pair first and the NUMERO_FENBEDEX pair second, and
		// the response keeps only the last pair, so chave is NUMERO_FENBEDEX.
		AutenticarUsuarioResponse response = new AutenticarUsuario().apiExecute("00011122233", "1234", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertEquals("1-1001", response.getIdUsuario());
		assertEquals("NUMERO_FENBEDEX", response.getChave());
		assertEquals("00000000000", response.getValor());
	}

	@Test
	public void consultarParticipante() throws Exception {
		ConsultarParticipanteResponse response = new ConsultarParticipante().apiExecute("00000000000", "PTB", "true", "600", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertEquals("1-1001", response.getIdParticipante());
		assertEquals("00000000000", response.getNumeroFenbedex());
		assertEquals("3010000001", response.getNumeroTam());
		// The three fields are joined so that a single assert covers name, surname and CPF; the
		// CPF matches the user id used in the authentication test.
		assertEquals("Maria Silva 00011122233", response.getNome() + " " + response.getSobrenome() + " " + response.getCpf());
		assertEquals("87", response.getScoreQualidade());
		// The service sends one ebo:email per participant, so a second entry would mean the
		// converter appended the same element twice.
		assertEquals(1, response.getEmails().size());
		assertEquals("maria.silva@exemplo.com.br", response.getEmails().get(0).getEmail());
		assertEquals("PESSOAL", response.getEmails().get(0).getTipo());
	}

	@Test
	public void consultarSaldoParticipante() throws Exception {
		// With "true" the service adds the next-expiration block; the expiration points and date
		// asserted below exist only because of this flag.
		ConsultarSaldoParticipanteResponse response = new ConsultarSaldoParticipante().apiExecute("12345678909", "true", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertEquals("1-1002", response.getIdParticipante());
		assertEquals("12345678909", response.getNumeroFenbedex());
		assertEquals("Joao Souza", response.getNome() + " " + response.getSobrenome());
		assertEquals("ATIVO", response.getReferenciaSituacao());
		assertEquals("3400", response.getSaldoPontos());
		// The service stamps the time of its reply, so only the ISO date prefix can be checked.
		assertTrue(response.getDataHoraConsulta().matches("\\d{4}-\\d\\d-\\d\\dT.*"));
		assertEquals("250", response.getPontosExpiracao());
		assertEquals("2027-01-31", response.getDataExpiracao());
	}

	@Test
	public void enviarEmailParticipante() throws Exception {
		EnviarEmailParticipanteResponse response = new EnviarEmailParticipante().apiExecute("12345678909", "ESQUECI_MEU_NUMERO_FENBEDEX", "true", endpoint, "");
		assertEquals("0", response.getCodRet());
		// Receipt ids come from a counter in the service, so only their digits are checked.
		assertTrue(response.getReciboEntrega().matches("\\d+"));
	}

	@Test
	public void gerarAtendimento() throws Exception {
		// A non-empty idAtendimento is echoed back by the service unchanged, which the next
		// asserts rely on; an empty one would make the service create a new id.
		GerarAtendimentoResponse response = new GerarAtendimento().apiExecute("100000000001", "Request for Information",
				"TI Subjects", "Fraud Suspected", "Sistemas", "Autorizador", "Completed", "1-25342", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertEquals("1-25342", response.getIdAtendimento());
		// The protocol is the current date as yyyyMMdd followed by the next counter value, for
		// example 20260101 plus 1001, so only its length and digits are checked.
		assertTrue(response.getNumeroProtocolo().matches("\\d{9,}"));
	}

	@Test
	public void identificarParticipante() throws Exception {
		// 10000000002 is not the participant's number 12345678901, so the match is made through
		// the CPF column; a participant found this way is reported as identified even though
		// blocked.
		IdentificarParticipanteResponse response = new IdentificarParticipante().apiExecute("10000000002", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertEquals("true", response.getParticipanteIdentificado());
		assertEquals("12345678901", response.getNumeroFenbedex());
		assertEquals("BLOQUEADO", response.getReferenciaSituacao());
	}

	@Test
	public void redefinirSenhaUsuario() throws Exception {
		// The fifth argument, "Autorizador", is sent as the sub-channel and returned as idSistema;
		// the receipt id is counter-generated, so only its digits are checked.
		RedefinirSenhaUsuarioResponse response = new RedefinirSenhaUsuario().apiExecute("10000000001", "PARTICIPANTE",
				"SENHA_ACESSO", "Sistemas", "Autorizador", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertEquals("1-1004", response.getIdUsuario());
		assertEquals("carlos.lima@exemplo.com.br", response.getEmail());
		assertTrue(response.getIdRecibo().matches("\\d+"));
		assertEquals("Autorizador", response.getIdSistema());
	}

	@Test
	public void solicitarExtratoParticipante() throws Exception {
		SolicitarExtratoParticipanteResponse response = new SolicitarExtratoParticipante().apiExecute("12345678901", "90", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertTrue(response.getReciboEntrega().matches("\\d+"));
	}

	@Test
	public void verificarPermissaoAlteracao() throws Exception {
		// The permission comes back as the string "true", not as a boolean.
		VerificarPermissaoAlteracaoResponse response = new VerificarPermissaoAlteracao().apiExecute("12345678901", endpoint, "");
		assertEquals("0", response.getCodRet());
		assertEquals("true", response.getPermissaoAlteracao());
	}

}
