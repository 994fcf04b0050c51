/*
 * Calls the participant statement SOAP service and returns its parsed reply. apiExecute fills a
 * request from its arguments and runs apiInvoke, which looks up the transaction config by the
 * request's api id and fills the URI template. It then retrieves the reply through SoapClient and
 * parses it with SolicitarExtratoParticipanteXMLParser. Request, response, endpoint and
 * certificate live in fields, so apiInvoke uses whatever apiExecute or the setters stored last.
 */
package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.SolicitarExtratoParticipanteRequest;
import br.com.fenbedex.output.SolicitarExtratoParticipanteResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

public class SolicitarExtratoParticipante {
	
	private NomesUra nomeUra = NomesUra.fenbedex;
	private SolicitarExtratoParticipanteRequest solicitarExtratoRequest;
	private SolicitarExtratoParticipanteResponse solicitarExtratoResponse;
	private String endpoint;
	private String certificado;

    /**
     * Returns true when the call and the parse complete. If any step throws, it returns false with
     * statCom set to 2 and inMessage holding the exception message, which may be null. A request
     * that was never set fails the same way, because the null access happens inside the try.
     */
    public Boolean apiInvoke() throws Exception {
        Boolean ret = true;
        String outMessage = "";
        solicitarExtratoResponse = new SolicitarExtratoParticipanteResponse();
        
        try {
            TransactionConfig transactionConfig = new TransactionConfig(nomeUra);
            TransactionConfigBean transactionConfigBean = transactionConfig.getConfigByTransactionName(solicitarExtratoRequest.getApiId());
            transactionConfigBean.setUri(this.formatInput(transactionConfigBean.getUri()));
            
			Utils.setarEndpoint(transactionConfigBean, endpoint);
            
            // Built before the call is made, so outMessage shows the target URL even when the call
            // itself fails. It stays empty if the failure happens earlier.
            outMessage = transactionConfigBean.getProtocol() + "://" + transactionConfigBean.getHost() + ":" + transactionConfigBean.getPort() + transactionConfigBean.getUri();
            SoapClient soapClient = new SoapClient(transactionConfigBean, certificado);
            SolicitarExtratoParticipanteXMLParser solicitarExtratoXMLParser = new SolicitarExtratoParticipanteXMLParser();
            String response = soapClient.retrieveData();
            solicitarExtratoResponse = solicitarExtratoXMLParser.parse(response);
            solicitarExtratoResponse.setInMessage(response);
        } catch (Exception ex) {
        	solicitarExtratoResponse.setStatCom("2");
            solicitarExtratoResponse.setInMessage(ex.getMessage());
            ret = false;
            return ret;
        }
        finally {
        	// The finally block also runs after the catch's return, so both outcomes record
        	// outMessage on whichever response the field holds at that point.
        	solicitarExtratoResponse.setOutMessage(outMessage);
        }
        return ret;
    }
    
    /**
     * Splits the template on literal $ characters and inserts the three escaped request values
     * between the first four pieces. For example, a$b$c$d with number 123, 90 days and interface 1
     * gives a123b90c1d. A template with fewer than three markers, or one ending in $, leaves
     * query[3] missing, and apiInvoke catches the resulting exception.
     */
    private String formatInput(String queryString) {
		String[] query = queryString.split("\\$");
		return query[0] + Utils.escapeXml(solicitarExtratoRequest.getNumeroFenbedex()) + query[1] + Utils.escapeXml(solicitarExtratoRequest.getQuantidadeDias()) + query[2] + Utils.escapeXml(solicitarExtratoRequest.getIdInterface()) + query[3];
	}
    
    
    public SolicitarExtratoParticipanteResponse apiExecute(String numeroFenbedex,String quantidadeDias, String endpoint, String certificado) throws Exception {
       
    	this.endpoint = endpoint;
    	this.certificado = certificado;
    	
    	// apiExecute always switches to fenbedexTeste, overriding the field's default for the
    	// config lookup.
    	this.nomeUra = NomesUra.fenbedexTeste;
    	
    	SolicitarExtratoParticipanteRequest req = new SolicitarExtratoParticipanteRequest(); 
        req.setNumeroFenbedex(numeroFenbedex); 
        req.setQuantidadeDias(quantidadeDias);
        req.setIdInterface("1");
        this.solicitarExtratoRequest = req;
        // The Boolean result is dropped, so callers see failure only through statCom and inMessage
        // on the returned response. nomeUra also stays fenbedexTeste for any later apiInvoke on
        // this instance.
        apiInvoke();
        return solicitarExtratoResponse;
    }

    public SolicitarExtratoParticipanteRequest getSolicitarExtratoParticipanteRequest() {
        return solicitarExtratoRequest;
    }

    public void setSolicitarExtratoParticipanteRequest(SolicitarExtratoParticipanteRequest solicitarExtratoRequest) {
        this.solicitarExtratoRequest = solicitarExtratoRequest;
    }

    public SolicitarExtratoParticipanteResponse getSolicitarExtratoParticipanteResponse() {
        return solicitarExtratoResponse;
    }

    public void setSolicitarExtratoParticipanteResponse(SolicitarExtratoParticipanteResponse solicitarExtratoResponse) {
        this.solicitarExtratoResponse = solicitarExtratoResponse;
    }
}
