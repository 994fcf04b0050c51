/*
 * Calls the change-permission SOAP service and returns its parsed reply. apiExecute builds a
 * request from the participant number and runs apiInvoke, which resolves the transaction config
 * and fills the URI template. It then retrieves the reply through SoapClient and decodes it with
 * VerificarPermissaoAlteracaoXMLParser. Request, response, endpoint and certificate are kept in
 * fields, so apiInvoke reads what was stored last and replaces the response field on each call.
 */
package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.VerificarPermissaoAlteracaoRequest;
import br.com.fenbedex.output.VerificarPermissaoAlteracaoResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

public class VerificarPermissaoAlteracao {
	
	private NomesUra nomeUra = NomesUra.fenbedex;
	private VerificarPermissaoAlteracaoRequest verificarPermissaoRequest;
	private VerificarPermissaoAlteracaoResponse verificarPermissaoResponse;
	private String endpoint;
	private String certificado;

    /**
     * Returns true when the call and the parse finish, and false when any step throws. In that
     * case statCom is 2 and inMessage holds the exception message. A missing request fails the
     * same way, since its first use is inside the try.
     */
    public Boolean apiInvoke() throws Exception {
        Boolean ret = true;
        String outMessage = "";
        // Created up front so the catch and finally blocks always have a response to write to,
        // even when the config lookup is what fails.
        verificarPermissaoResponse = new VerificarPermissaoAlteracaoResponse();
        
        try {
            TransactionConfig transactionConfig = new TransactionConfig(nomeUra);
            TransactionConfigBean transactionConfigBean = transactionConfig.getConfigByTransactionName(verificarPermissaoRequest.getApiId());
            transactionConfigBean.setUri(this.formatInput(transactionConfigBean.getUri()));
            
			Utils.setarEndpoint(transactionConfigBean, endpoint);
            
            // Assembled before the call, so outMessage holds the target URL even if the call
            // fails. It stays empty when an earlier step throws.
            outMessage = transactionConfigBean.getProtocol() + "://" + transactionConfigBean.getHost() + ":" + transactionConfigBean.getPort() + transactionConfigBean.getUri();
            SoapClient soapClient = new SoapClient(transactionConfigBean, certificado);
            VerificarPermissaoAlteracaoXMLParser verificarPermissaoXMLParser = new VerificarPermissaoAlteracaoXMLParser();
            String response = soapClient.retrieveData();
            verificarPermissaoResponse = verificarPermissaoXMLParser.parse(response);
            verificarPermissaoResponse.setInMessage(response);
        } catch (Exception ex) {
        	verificarPermissaoResponse.setStatCom("2");
            verificarPermissaoResponse.setInMessage(ex.getMessage());
            ret = false;
            return ret;
        }
        finally {
        	// Also runs after the catch's return, so outMessage is recorded for both outcomes.
        	verificarPermissaoResponse.setOutMessage(outMessage);
        }
        return ret;
    }
    
    /**
     * Splits on literal $ and inserts the escaped number and interface id between the first three
     * pieces. For example, a$b$c with number 123 and interface 1 gives a123b1c. Fewer than two
     * markers, or a trailing $, leaves query[2] missing, and apiInvoke catches the exception.
     */
    private String formatInput(String queryString) {
		String[] query = queryString.split("\\$");
		return query[0] + Utils.escapeXml(verificarPermissaoRequest.getNumeroFenbedex()) + query[1] + Utils.escapeXml(verificarPermissaoRequest.getIdInterface()) + query[2];
	}
    
    
    public VerificarPermissaoAlteracaoResponse apiExecute(String numeroFenbedex, String endpoint, String certificado) throws Exception {
       
    	this.endpoint = endpoint;
    	this.certificado = certificado;
    	
    	// The lookup always uses fenbedexTeste when called through apiExecute.
    	this.nomeUra = NomesUra.fenbedexTeste;
    	
    	VerificarPermissaoAlteracaoRequest req = new VerificarPermissaoAlteracaoRequest(); 
        req.setNumeroFenbedex(numeroFenbedex); 
        req.setIdInterface("1");
        this.verificarPermissaoRequest = req;
        // The Boolean result is ignored, so failure shows only as statCom 2 on the returned
        // response. The fenbedexTeste setting also persists on this instance.
        apiInvoke();
        return verificarPermissaoResponse;
    }

    public VerificarPermissaoAlteracaoRequest getVerificarPermissaoAlteracaoRequest() {
        return verificarPermissaoRequest;
    }

    public void setVerificarPermissaoAlteracaoRequest(VerificarPermissaoAlteracaoRequest verificarPermissaoRequest) {
        this.verificarPermissaoRequest = verificarPermissaoRequest;
    }

    public VerificarPermissaoAlteracaoResponse getVerificarPermissaoAlteracaoResponse() {
        return verificarPermissaoResponse;
    }

    public void setVerificarPermissaoAlteracaoResponse(VerificarPermissaoAlteracaoResponse verificarPermissaoResponse) {
        this.verificarPermissaoResponse = verificarPermissaoResponse;
    }
}
