/*
 * Asks the remote service to send an email to a participant over SOAP and returns the delivery
 * receipt with the raw exchange attached. apiExecute stores the endpoint and certificate, builds
 * the request and calls apiInvoke. That method finds the transaction settings by api id, fills the
 * four URI markers, applies the endpoint, sends with SoapClient and parses the reply with
 * EnviarEmailParticipanteXMLParser. The response field is shared state: each apiInvoke call
 * replaces it, and the getter reads it afterward, so the request must be set first.
 */
package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.EnviarEmailParticipanteRequest;
import br.com.fenbedex.output.EnviarEmailParticipanteResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

public class EnviarEmailParticipante
{
	/**
	 * Chooses the configuration set TransactionConfig reads; the constructor picks fenbedex, and
	 * apiExecute overrides it with fenbedexTeste.
	 */
	private NomesUra nomeUra;
	private EnviarEmailParticipanteRequest enviarEmailRequest;
	private EnviarEmailParticipanteResponse enviarEmailResponse;
	private String endpoint;
	private String certificado;
	
	public EnviarEmailParticipante()
	{
		nomeUra = NomesUra.fenbedex;
	}
	
	public Boolean apiInvoke()
		throws Exception
	{
		Boolean ret = true;
		String outMessage = "";
		
		// Exists before the try so the catch and finally blocks can always write into it, even
		// when the config lookup or a missing request throws.
		this.enviarEmailResponse = new EnviarEmailParticipanteResponse();
		
		try
		{
			TransactionConfig transactionConfig = new TransactionConfig(this.nomeUra);

			TransactionConfigBean transactionConfigBean = transactionConfig.getConfigByTransactionName(this.enviarEmailRequest.getApiId());
			transactionConfigBean.setUri(this.formatInput(transactionConfigBean.getUri()));
			Utils.setarEndpoint(transactionConfigBean, this.endpoint);
			outMessage = transactionConfigBean.getProtocol() 
					+ "://" 
					+ transactionConfigBean.getHost()
					+ ":"
					+ transactionConfigBean.getPort()
					+ transactionConfigBean.getUri();
	
			SoapClient soapClient = new SoapClient(transactionConfigBean, this.certificado);
	
			EnviarEmailParticipanteXMLParser enviarEmailXMLParser = new EnviarEmailParticipanteXMLParser();
			String response = soapClient.retrieveData();
			this.enviarEmailResponse = enviarEmailXMLParser.parse(response);
			// Must follow parse, which returns a fresh object; a raw reply stored any earlier
			// would be discarded.
			this.enviarEmailResponse.setInMessage(response);
		}
		catch (Exception ex)
		{
			// "2" marks any exception from lookup, send or parse, as distinct from the parser's
			// "1"; inMessage then holds the exception text.
			this.enviarEmailResponse.setStatCom("2");
			this.enviarEmailResponse.setInMessage(ex.getMessage());
			ret = false;
		}
		finally 
		{
			// Runs on both paths; outMessage stays empty when the failure came before the URL was
			// built.
			this.enviarEmailResponse.setOutMessage(outMessage);
		}
		
		return ret;
	}
	
	/**
	 * Fills the four "$" markers in order: number, template, async flag, interface id. Example:
	 * "/e?n=$&t=$&a=$&i=$&v=2" gives
	 * "/e?n=12345678909&t=ESQUECI_MEU_NUMERO_FENBEDEX&a=true&i=1&v=2". The URI needs text after
	 * the last marker, because split drops trailing empty pieces and query[4] would then be out of
	 * range.
	 */
	private String formatInput(String queryString)
	{
		String[] query = queryString.split("\\$");
		return query[0] + Utils.escapeXml(this.enviarEmailRequest.getNumeroFenbedex()) + query[1]
			    + Utils.escapeXml(this.enviarEmailRequest.getReferenciaTemplate()) + query[2]
			    + Utils.escapeXml(this.enviarEmailRequest.getEnvioAssincrono()) + query[3] 
			    + Utils.escapeXml(this.enviarEmailRequest.getIdInterface()) + query[4];
	}

	/**
	 * Always switches to the fenbedexTeste configuration and fixes the interface id at "1". The
	 * boolean from apiInvoke is dropped, so callers read statCom instead.
	 */
	public EnviarEmailParticipanteResponse apiExecute(String numeroFenbedex, String referenciaTemplate, String envioAssincrono, String endpoint, String certificado)
		    throws Exception
	{
		this.endpoint = endpoint;
		this.certificado = certificado;
		this.nomeUra = NomesUra.fenbedexTeste;
		
		EnviarEmailParticipanteRequest req = new EnviarEmailParticipanteRequest();
		
		req.setNumeroFenbedex(numeroFenbedex);
		req.setReferenciaTemplate(referenciaTemplate);
		req.setEnvioAssincrono(envioAssincrono);
		req.setIdInterface("1");
		
		this.enviarEmailRequest = req;
		
		this.apiInvoke();
		
		return this.enviarEmailResponse;
	}
	
	public EnviarEmailParticipanteRequest getEnviarEmailParticipanteRequest()
	{
		return enviarEmailRequest;
	}

	public void setEnviarEmailParticipanteRequest(EnviarEmailParticipanteRequest enviarEmailRequest)
	{
		this.enviarEmailRequest = enviarEmailRequest;
	}

	public EnviarEmailParticipanteResponse getEnviarEmailParticipanteResponse()
	{
		return enviarEmailResponse;
	}

	public void setEnviarEmailParticipanteResponse(EnviarEmailParticipanteResponse enviarEmailResponse)
	{
		this.enviarEmailResponse = enviarEmailResponse;
	}

}
