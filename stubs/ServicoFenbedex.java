/*
 * Stand-in for the loyalty-programme SOAP service, which can't be had here. It answers the nine
 * operations from the participants of stubs/participantes.csv, read at start, with the element
 * names that the XMLConverters read. Run from the project's root:
 *   java stubs/ServicoFenbedex.java [port [keystore.p12 password]]
 * The port is 8088 by default; with a PKCS12 keystore and its password it serves https.
 */
package stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class ServicoFenbedex {

	private static String ARQUIVO = "stubs/participantes.csv";
	private static String NAMESPACES = " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
			+ " xmlns:ebs=\"urn:fenbedex:ebs\" xmlns:ebo=\"urn:fenbedex:ebo\"";
	/* o XMLParser.verificaFault procura cada tag do detalhe com este atributo */
	private static String V11 = " xmlns:v11=\"http://ebo.multiplusfidelidade.com.br/v1\"";

	/* colunas do arquivo de participantes */
	private static int NUMERO = 0, CPF = 1, ID = 2, NOME = 3, SOBRENOME = 4, SENHA = 5, EMAIL = 6,
			TIPO_EMAIL = 7, SITUACAO = 8, SALDO = 9, PONTOS_EXPIRACAO = 10, DATA_VENCIMENTO = 11,
			SCORE = 12, NUMERO_TAM = 13, PERMITE_ALTERACAO = 14;

	private static List<String[]> participantes;
	private static AtomicLong sequencia = new AtomicLong(1000);

	public static void main(String[] args) throws Exception {
		HttpServer servidor = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8088,
				Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
		System.out.println("ServicoFenbedex ouvindo em " + (servidor instanceof HttpsServer ? "https" : "http")
				+ "://localhost:" + servidor.getAddress().getPort());
	}

	/**
	 * Reads the participants and starts the server on the loopback address. Port 0 takes a free
	 * one; a keystore path and its password, as pkcs12, make it serve https.
	 */
	public static HttpServer iniciar(int porta, String... pkcs12) throws Exception {

		participantes = new ArrayList<String[]>();
		for (String linha : Files.readAllLines(Paths.get(ARQUIVO), StandardCharsets.UTF_8)) {
			if (!linha.isEmpty() && !linha.startsWith("#")) {
				participantes.add(linha.split(";", -1));
			}
		}

		InetSocketAddress endereco = new InetSocketAddress(InetAddress.getLoopbackAddress(), porta);
		HttpServer servidor;
		if (pkcs12.length == 2) {
			KeyStore chaves = KeyStore.getInstance("PKCS12");
			try (InputStream arquivo = new FileInputStream(pkcs12[0])) {
				chaves.load(arquivo, pkcs12[1].toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(chaves, pkcs12[1].toCharArray());
			SSLContext contexto = SSLContext.getInstance("TLS");
			contexto.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(endereco, 0);
			https.setHttpsConfigurator(new HttpsConfigurator(contexto));
			servidor = https;
		} else {
			servidor = HttpServer.create(endereco, 0);
		}
		servidor.createContext("/", ServicoFenbedex::atender);
		servidor.start();
		return servidor;
	}

	/**
	 * The first element of soapenv:Body names the operation (its name less "Input"), and its
	 * children are the values. A fault goes back with status 500.
	 */
	private static void atender(HttpExchange troca) throws IOException {

		int status = 200;
		String resposta;
		try {
			Node entrada = primeiroElemento(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(troca.getRequestBody()).getElementsByTagName("soapenv:Body").item(0));
			Map<String, String> valores = new LinkedHashMap<String, String>();
			for (Node filho = primeiroElemento(entrada); filho != null; filho = proximoElemento(filho)) {
				valores.put(filho.getNodeName(), filho.getTextContent());
			}
			resposta = responder(entrada.getNodeName().replaceFirst("Input$", ""), valores);
		} catch (Falha falha) {
			status = 500;
			resposta = falha.envelope();
		} catch (Exception ex) {
			status = 500;
			resposta = new Falha("99", "Requisicao invalida", "Envie um envelope SOAP valido", String.valueOf(ex.getMessage())).envelope();
		}

		byte[] corpo = resposta.getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		troca.sendResponseHeaders(status, corpo.length);
		try (OutputStream saida = troca.getResponseBody()) {
			saida.write(corpo);
		}
	}

	private static String responder(String operacao, Map<String, String> valores) {

		for (Map.Entry<String, String> valor : valores.entrySet()) {
			if (valor.getValue().isEmpty() && !valor.getKey().equals("idAtendimento")) {
				throw new Falha("12", "Campo obrigatorio nao informado", "Informe o campo", valor.getKey());
			}
		}

		String chave = valores.containsKey("numeroFenbedex") ? valores.get("numeroFenbedex") : valores.get("idUsuario");
		String[] p = null;
		for (String[] participante : participantes) {
			// um idUsuario pode ser o cpf ou o numero-fenbedex; um numeroFenbedex, so o numero
			if (participante[NUMERO].equals(chave) || valores.containsKey("idUsuario") && participante[CPF].equals(chave)) {
				p = participante;
			}
		}
		if (p == null && !operacao.equals("IdentificarParticipante")) {
			throw new Falha("10", "Participante nao encontrado", "Verifique o numero informado", chave);
		}

		String saida;
		switch (operacao) {
		case "AutenticarUsuario":
			if (!p[SENHA].equals(valores.get("senha"))) {
				throw new Falha("11", "Senha invalida", "Verifique a senha informada", chave);
			}
			saida = e("ebs:usuario", t("ebo:id-usuario", p[ID]))
					+ e("ebs:atributos", atributo("NOME", p[NOME]), atributo("NUMERO_FENBEDEX", p[NUMERO]));
			break;
		case "ConsultarParticipante":
			saida = participante(p) + t("ebs:score-qualidade-cadastro", p[SCORE]);
			break;
		case "ConsultarSaldoParticipante":
			saida = participante(p);
			if ("true".equals(valores.get("retornarProxExpiracao"))) {
				saida += e("ebs:pontos-proxima-expiracao", t("ebo:data-vencimento", p[DATA_VENCIMENTO]),
						e("ebo:valor", t("ebo:pontos", p[PONTOS_EXPIRACAO])));
			}
			break;
		case "EnviarEmailParticipante":
		case "SolicitarExtratoParticipante":
			saida = e("ebs:recibo-entrega", t("ebo:id-recibo-entrega", novoId()));
			break;
		case "RedefinirSenhaUsuario":
			saida = e("ebs:usuario", t("ebo:id-usuario", p[ID]), e("ebo:email", t("ebo:endereco-email", p[EMAIL])))
					+ e("ebs:recibos-entrega", e("ebo:recibo-entrega", t("ebo:id-recibo-entrega", novoId()),
							e("ebo:sistema", t("ebo:id-sistema", valores.get("referenciaSubcanal")))));
			break;
		case "GerarAtendimento":
			String idAtendimento = valores.get("idAtendimento");
			saida = e("ebs:atendimento", t("ebo:id-atendimento", idAtendimento.isEmpty() ? "1-" + novoId() : idAtendimento),
					t("ebo:numero-protocolo", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + novoId()));
			break;
		case "IdentificarParticipante":
			saida = t("ebs:indicador-participante-identificado", String.valueOf(p != null)) + (p == null ? "" : participante(p));
			break;
		case "VerificarPermissaoAlteracao":
			operacao += "Cadastral";
			saida = t("ebs:permissao-alteracao-cadastral", p[PERMITE_ALTERACAO]);
			break;
		default:
			throw new Falha("13", "Operacao desconhecida", "Verifique o envelope enviado", operacao);
		}
		return envelope(e("ebs:" + operacao + "Output", saida));
	}

	/* o participante com tudo o que as consultas e a identificacao leem dele */
	private static String participante(String[] p) {
		return e("ebs:participante", t("ebo:id-participante", p[ID]), t("ebo:numero-fenbedex", p[NUMERO]),
				t("ebo:numero-tam-fidelidade", p[NUMERO_TAM]),
				e("ebo:cadastro-pf", t("ebo:primeiro-nome", p[NOME]), t("ebo:sobrenome", p[SOBRENOME]), t("ebo:cpf", p[CPF])),
				e("ebo:situacao-participante", e("ebo:situacao", t("ebo:valor-referencia", p[SITUACAO]))),
				e("ebo:saldo-participante", t("ebo:saldo-pontos", p[SALDO]),
						t("ebo:data-hora-consulta", LocalDateTime.now().withNano(0).toString())),
				e("ebo:contatos", e("ebo:contato", e("ebo:emails", e("ebo:email", t("ebo:endereco-email", p[EMAIL]),
						e("ebo:tipo-email", t("ebo:valor-referencia", p[TIPO_EMAIL])))))));
	}

	private static String atributo(String chave, String valor) {
		return e("ebo:atributo", t("ebo:chave", chave), t("ebo:valor", valor));
	}

	private static String novoId() {
		return String.valueOf(sequencia.incrementAndGet());
	}

	private static String envelope(String corpo) {
		return e("soapenv:Envelope" + NAMESPACES, e("soapenv:Body", corpo));
	}

	/* elemento com conteudo ja em xml; a tag de fechamento leva so o nome */
	private static String e(String tag, String... conteudo) {
		return "<" + tag + ">" + String.join("", conteudo) + "</" + tag.split(" ")[0] + ">";
	}

	/* elemento de texto */
	private static String t(String tag, String texto) {
		return e(tag, texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
	}

	private static Node primeiroElemento(Node pai) {
		Node filho = pai.getFirstChild();
		return filho == null || filho.getNodeType() == Node.ELEMENT_NODE ? filho : proximoElemento(filho);
	}

	private static Node proximoElemento(Node no) {
		do {
			no = no.getNextSibling();
		} while (no != null && no.getNodeType() != Node.ELEMENT_NODE);
		return no;
	}

	/**
	 * A fault of the service: codigo, mensagem, instrucao and detalhe, each opening tag with the
	 * xmlns:v11 attribute that XMLParser.verificaFault looks for.
	 */
	private static class Falha extends RuntimeException {

		private String codigo, instrucao, detalhe;

		Falha(String codigo, String mensagem, String instrucao, String detalhe) {
			super(mensagem);
			this.codigo = codigo;
			this.instrucao = instrucao;
			this.detalhe = detalhe;
		}

		String envelope() {
			return ServicoFenbedex.envelope(e("soapenv:Fault", t("faultcode", "soapenv:Server"), t("faultstring", getMessage()),
					e("detail", t("v11:codigo" + V11, codigo), t("v11:mensagem" + V11, getMessage()),
							t("v11:instrucao" + V11, instrucao), t("v11:detalhe" + V11, detalhe))));
		}
	}

}
