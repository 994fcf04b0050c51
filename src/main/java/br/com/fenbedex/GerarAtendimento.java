/*
 * Runs one GerarAtendimento SOAP call. apiExecute copies its arguments into a
 * GerarAtendimentoRequest. apiInvoke then looks up the transaction config for the request's api id
 * and fills the config's URI template with the escaped request values. It sends the result through
 * SoapClient and turns the reply into a GerarAtendimentoResponse with GerarAtendimentoXMLParser.
 * The request, endpoint, certificate and config name are kept in fields, so they must be set
 * before apiInvoke runs, and errors inside the call are caught and recorded in the response.
 */
package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.GerarAtendimentoRequest;
import br.com.fenbedex.output.GerarAtendimentoResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

public class GerarAtendimento {

	/**
	 * Config name handed to TransactionConfig; it stays fenbedex only until apiExecute replaces it
	 * with fenbedexTeste for this and every later call on the instance.
	 */
	private NomesUra nomeUra = NomesUra.fenbedex;
	private GerarAtendimentoRequest gerarAtendimentoRequest;
	private GerarAtendimentoResponse gerarAtendimentoResponse;
	private String endpoint;
	private String certificado;

	/**
	 * Returns true when the reply was fetched and parsed, and false when any step in the try
	 * threw. On false the response has statCom "2" and inMessage holds the exception message,
	 * which can be null. gerarAtendimentoRequest must be set first, otherwise getApiId throws
	 * inside the try and the call ends on that false path.
	 */
	public Boolean apiInvoke() throws Exception {
		Boolean ret = true;
		String outMessage = "";
		// A fresh response exists before the try, so the catch and finally have an object to write
		// to even when the config lookup itself fails.
		this.gerarAtendimentoResponse = new GerarAtendimentoResponse();

		try {
			TransactionConfig transactionConfig = new TransactionConfig(nomeUra);
			TransactionConfigBean transactionConfigBean = transactionConfig
					.getConfigByTransactionName(gerarAtendimentoRequest.getApiId());
			// The filled URI is stored back into the bean that SoapClient is built from, replacing
			// the '$' template for this call.
			transactionConfigBean.setUri(formatInput(transactionConfigBean.getUri()));

			Utils.setarEndpoint(transactionConfigBean, endpoint);

			outMessage = transactionConfigBean.getProtocol() + "://" + transactionConfigBean.getHost() + ":"
					+ transactionConfigBean.getPort() + transactionConfigBean.getUri();

			SoapClient soapClient = new SoapClient(transactionConfigBean, certificado);
			GerarAtendimentoXMLParser gerarAtendimentoXMLParser = new GerarAtendimentoXMLParser();
			String response = soapClient.retrieveData();
			// The parser returns its own object, which replaces the one created above; the raw
			// reply text is then kept in its inMessage.
			this.gerarAtendimentoResponse = gerarAtendimentoXMLParser.parse(response);

			this.gerarAtendimentoResponse.setInMessage(response);
		} catch (Exception ex) {
			this.gerarAtendimentoResponse.setStatCom("2");
			this.gerarAtendimentoResponse.setInMessage(ex.getMessage());
			ret = false;
			return ret;
		} finally {
			// A finally block runs on both the normal path and the catch's early return, so the
			// URL, or empty text, is recorded either way.
			this.gerarAtendimentoResponse.setOutMessage(outMessage);
		}

		return ret;
	}

	/**
	 * Fills nine '$' markers in order. Split drops trailing empty strings, so text must follow the
	 * last marker or query[9] is out of range. Text after a tenth marker is dropped. Example:
	 * "a$b$c$d$e$f$g$h$i$j" gives "a" + numeroFenbedex + "b" + … + idInterface + "j".
	 */
	private String formatInput(String queryString) {
		String query[] = queryString.split("\\$");
		return query[0] + Utils.escapeXml(gerarAtendimentoRequest.getNumeroFenbedex()) + query[1]
				+ Utils.escapeXml(gerarAtendimentoRequest.getReferenciaTipoAtendimento()) + query[2]
				+ Utils.escapeXml(gerarAtendimentoRequest.getReferenciaAreaAtendimento()) + query[3]
				+ Utils.escapeXml(gerarAtendimentoRequest.getReferenciaSubareaAtendimento()) + query[4]
				+ Utils.escapeXml(gerarAtendimentoRequest.getReferenciaCanal()) + query[5]
				+ Utils.escapeXml(gerarAtendimentoRequest.getReferenciaSubcanal()) + query[6]
				+ Utils.escapeXml(gerarAtendimentoRequest.getReferenciaSituacao()) + query[7]
				+ Utils.escapeXml(gerarAtendimentoRequest.getIdAtendimento()) + query[8]
				+ Utils.escapeXml(gerarAtendimentoRequest.getIdInterface()) + query[9];
	}

	/**
	 * Stores endpoint and certificate, switches the config name to fenbedexTeste, builds the
	 * request with idInterface "1" and runs apiInvoke. The Boolean from apiInvoke is dropped, so
	 * callers tell success from failure by statCom on the returned response.
	 */
	public GerarAtendimentoResponse apiExecute(String numeroFenbedex, String referenciaTipoAtendimento,
			String referenciaAreaAtendimento, String referenciaSubareaAtendimento, String referenciaCanal,
			String referenciaSubcanal, String referenciaSituacao, String idAtendimento, String endpoint,
			String certificado) throws Exception {
		this.endpoint = endpoint;
		this.certificado = certificado;
		this.nomeUra = NomesUra.fenbedexTeste;

		GerarAtendimentoRequest req = new GerarAtendimentoRequest();
		req.setNumeroFenbedex(numeroFenbedex);
		req.setReferenciaTipoAtendimento(referenciaTipoAtendimento);
		req.setReferenciaAreaAtendimento(referenciaAreaAtendimento);
		req.setReferenciaSubareaAtendimento(referenciaSubareaAtendimento);
		req.setReferenciaCanal(referenciaCanal);
		req.setReferenciaSubcanal(referenciaSubcanal);
		req.setReferenciaSituacao(referenciaSituacao);
		req.setIdAtendimento(idAtendimento);
		req.setIdInterface("1");

		this.gerarAtendimentoRequest = req;

		apiInvoke();

		return gerarAtendimentoResponse;
	}

	public GerarAtendimentoRequest getGerarAtendimentoRequest() {
		return gerarAtendimentoRequest;
	}

	public void setGerarAtendimentoRequest(GerarAtendimentoRequest gerarAtendimentoRequest) {
		this.gerarAtendimentoRequest = gerarAtendimentoRequest;
	}

	public GerarAtendimentoResponse getGerarAtendimentoResponse() {
		return gerarAtendimentoResponse;
	}

	public void setGerarAtendimentoResponse(GerarAtendimentoResponse gerarAtendimentoResponse) {
		this.gerarAtendimentoResponse = gerarAtendimentoResponse;
	}

}
