/*
 * Runs one RedefinirSenhaUsuario SOAP call. apiExecute collects the user id, user and credential
 * references, channel and subchannel into a request with idInterface "3". apiInvoke fetches the
 * transaction config for the request's api id, fills the URI template, sends it with SoapClient
 * and parses the reply through RedefinirSenhaUsuarioXMLParser. Request, endpoint, certificate and
 * config name are fields shared by both methods, so apiInvoke depends on them being set, and
 * errors inside the call are caught and written into the response.
 */
package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.RedefinirSenhaUsuarioRequest;
import br.com.fenbedex.output.RedefinirSenhaUsuarioResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

public class RedefinirSenhaUsuario {

	/**
	 * Default config name; apiExecute overwrites it with fenbedexTeste, so a direct apiInvoke on a
	 * new instance reads the fenbedex config instead.
	 */
	private NomesUra nomeUra = NomesUra.fenbedex;
	private RedefinirSenhaUsuarioRequest redefinirSenhaRequest;
	private RedefinirSenhaUsuarioResponse redefinirSenhaResponse;
	private String endpoint;
	private String certificado;
	
	/**
	 * Returns true after a parsed reply. After any exception it returns false, with statCom "2",
	 * the exception message in inMessage and the prepared URL or empty text in outMessage.
	 */
	public Boolean apiInvoke() throws Exception {
		Boolean ret = true;
		String outMessage = "";
		// Created before the try so the catch and finally can write to it even if no other step
		// succeeds.
		this.redefinirSenhaResponse = new RedefinirSenhaUsuarioResponse();
		
		try {
			TransactionConfig transactionConfig = new TransactionConfig(nomeUra);
			TransactionConfigBean transactionConfigBean = transactionConfig.getConfigByTransactionName(redefinirSenhaRequest.getApiId());
			transactionConfigBean.setUri(formatInput(transactionConfigBean.getUri()));
			
			Utils.setarEndpoint(transactionConfigBean, endpoint);
			
			outMessage = transactionConfigBean.getProtocol() + "://"
					+ transactionConfigBean.getHost() + ":"
					+ transactionConfigBean.getPort()
					+ transactionConfigBean.getUri();
			
			SoapClient soapClient = new SoapClient(transactionConfigBean, certificado);
			RedefinirSenhaUsuarioXMLParser redefinirSenhaXMLParser = new RedefinirSenhaUsuarioXMLParser();
			String response = soapClient.retrieveData();
			// Replaces the response created above with the parser's object before the raw reply is
			// stored in it.
			this.redefinirSenhaResponse = redefinirSenhaXMLParser.parse(response);
			
			this.redefinirSenhaResponse.setInMessage(response);
		} catch (Exception ex) {
			this.redefinirSenhaResponse.setStatCom("2");
			this.redefinirSenhaResponse.setInMessage(ex.getMessage());
			ret = false;
			return ret;
        } finally {
            this.redefinirSenhaResponse.setOutMessage(outMessage);
        }
		
		return ret;
	}
	
    /**
     * Fills six '$' markers in order: idUsuario, referenciaUsuario, referenciaCredencial,
     * referenciaCanal, referenciaSubcanal and idInterface, each escaped first. Text must follow
     * the sixth marker, or query[6] is missing and apiInvoke catches the exception; parts after a
     * seventh marker are dropped. With "p$q$r$s$t$u$v" the result is "p" + idUsuario + "q" + ... +
     * idInterface + "v".
     */
    private String formatInput(String queryString) {
        String query[] = queryString.split("\\$");
        return query[0] 
        	+ Utils.escapeXml(redefinirSenhaRequest.getIdUsuario()) + query[1] 
        	+ Utils.escapeXml(redefinirSenhaRequest.getReferenciaUsuario()) + query[2]
    		+ Utils.escapeXml(redefinirSenhaRequest.getReferenciaCredencial()) + query[3]
    		+ Utils.escapeXml(redefinirSenhaRequest.getReferenciaCanal()) + query[4]
    		+ Utils.escapeXml(redefinirSenhaRequest.getReferenciaSubcanal()) + query[5]
        	+ Utils.escapeXml(redefinirSenhaRequest.getIdInterface()) + query[6];
    }

	/**
	 * Overwrites the stored endpoint, certificate and config name on each call, so an instance
	 * reused for a second call keeps only the latest values.
	 */
	public RedefinirSenhaUsuarioResponse apiExecute(String idUsuario, 
    		String referenciaUsuario, String referenciaCredencial, 
    		String referenciaCanal, String referenciaSubcanal, 
    		String endpoint, String certificado) throws Exception {
		this.endpoint = endpoint;
		this.certificado = certificado;
		this.nomeUra = NomesUra.fenbedexTeste;
		
    	RedefinirSenhaUsuarioRequest req = new RedefinirSenhaUsuarioRequest();
		req.setIdUsuario(idUsuario);
		req.setReferenciaUsuario(referenciaUsuario);
		req.setReferenciaCredencial(referenciaCredencial);
		req.setReferenciaCanal(referenciaCanal);
		req.setReferenciaSubcanal(referenciaSubcanal);
		// This operation sends "3", unlike the "1" that the other operations send.
		req.setIdInterface("3");
		
		this.redefinirSenhaRequest = req;
		
		apiInvoke();
		
		return redefinirSenhaResponse;	
    }
    
    public RedefinirSenhaUsuarioRequest getRedefinirSenhaUsuarioRequest() {
		return redefinirSenhaRequest;
	}

	public void setRedefinirSenhaUsuarioRequest(
			RedefinirSenhaUsuarioRequest redefinirSenhaRequest) {
		this.redefinirSenhaRequest = redefinirSenhaRequest;
	}

	public RedefinirSenhaUsuarioResponse getRedefinirSenhaUsuarioResponse() {
		return redefinirSenhaResponse;
	}

	public void setRedefinirSenhaUsuarioResponse(
			RedefinirSenhaUsuarioResponse redefinirSenhaResponse) {
		this.redefinirSenhaResponse = redefinirSenhaResponse;
	}

}
