/*
 * Runs one IdentificarParticipante SOAP call. apiExecute builds a request holding idUsuario and
 * idInterface "1". apiInvoke looks up the transaction config, fills its URI template, sends it
 * through SoapClient and parses the reply with IdentificarParticipanteXMLParser. Request, endpoint
 * and certificate are kept in fields, so they must be set before apiInvoke, and errors raised
 * inside the call end up in the response rather than propagating.
 */
package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.IdentificarParticipanteRequest;
import br.com.fenbedex.output.IdentificarParticipanteResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

public class IdentificarParticipante {

	private NomesUra nomeUra = NomesUra.fenbedex;
	private IdentificarParticipanteRequest identificarParticipanteRequest;
	private IdentificarParticipanteResponse identificarParticipanteResponse;
	private String endpoint;
	private String certificado;

	/**
	 * Returns true for a fetched and parsed reply and false after any exception in the try; in
	 * that case statCom is "2" and inMessage is the exception message. On both paths the finally
	 * sets outMessage to the URL, or to empty text if the failure came before the URL was built.
	 */
	public Boolean apiInvoke() throws Exception {
		Boolean ret = true;
		String outMessage = "";
		this.identificarParticipanteResponse = new IdentificarParticipanteResponse();

		try {
            TransactionConfig transactionConfig = new TransactionConfig(nomeUra);
            TransactionConfigBean transactionConfigBean = transactionConfig.getConfigByTransactionName(identificarParticipanteRequest.getApiId());
            transactionConfigBean.setUri(formatInput(transactionConfigBean.getUri()));

            Utils.setarEndpoint(transactionConfigBean, endpoint);

            outMessage = transactionConfigBean.getProtocol() + "://"
                    + transactionConfigBean.getHost() + ":"
                    + transactionConfigBean.getPort()
                    + transactionConfigBean.getUri();

            SoapClient soapClient = new SoapClient(transactionConfigBean, certificado);
            IdentificarParticipanteXMLParser identificarParticipanteXMLParser = new IdentificarParticipanteXMLParser();
            String response = soapClient.retrieveData();
            // The parsed object replaces the one created at the start of apiInvoke.
            this.identificarParticipanteResponse = identificarParticipanteXMLParser.parse(response);

            this.identificarParticipanteResponse.setInMessage(response);
        } catch (Exception ex) {
			this.identificarParticipanteResponse.setStatCom("2");
            this.identificarParticipanteResponse.setInMessage(ex.getMessage());
			ret = false;
			return ret;
        } finally {
            this.identificarParticipanteResponse.setOutMessage(outMessage);
        }

        return ret;
	}

    /**
     * Splits on a literal '$', escaped because split takes a regex, and puts the escaped idUsuario
     * and idInterface into the two gaps; "a$b$c" gives "a" + idUsuario + "b" + idInterface + "c".
     * A template ending in its second '$' has no query[2] because split drops trailing empty
     * parts, and the resulting exception is caught by apiInvoke.
     */
    private String formatInput(String queryString) {
        String query[] = queryString.split("\\$");
        return query[0] 
        	+ Utils.escapeXml(identificarParticipanteRequest.getIdUsuario()) + query[1] 
        	+ Utils.escapeXml(identificarParticipanteRequest.getIdInterface()) + query[2];
    }

    /**
     * Only idUsuario comes from the caller. The returned response is whatever apiInvoke left in
     * the field: either filled from the reply or marked with statCom "2".
     */
    public IdentificarParticipanteResponse apiExecute(String idUsuario, 
    		String endpoint, String certificado) throws Exception {
		this.endpoint = endpoint;
		this.certificado = certificado;
		// Replaces the field default, so lookups from here on use fenbedexTeste.
		this.nomeUra = NomesUra.fenbedexTeste;

		IdentificarParticipanteRequest req = new IdentificarParticipanteRequest();
		req.setIdUsuario(idUsuario);
		req.setIdInterface("1");

		this.identificarParticipanteRequest = req;

		apiInvoke();

		return identificarParticipanteResponse;
	}

	public IdentificarParticipanteRequest getIdentificarParticipanteRequest() {
		return identificarParticipanteRequest;
	}

	public void setIdentificarParticipanteRequest(
			IdentificarParticipanteRequest identificarParticipanteRequest) {
		this.identificarParticipanteRequest = identificarParticipanteRequest;
	}

	public IdentificarParticipanteResponse getIdentificarParticipanteResponse() {
		return identificarParticipanteResponse;
	}

	public void setIdentificarParticipanteResponse(
			IdentificarParticipanteResponse identificarParticipanteResponse) {
		this.identificarParticipanteResponse = identificarParticipanteResponse;
	}
}
