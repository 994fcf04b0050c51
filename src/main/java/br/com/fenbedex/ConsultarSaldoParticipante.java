/*
 * Asks the remote service for a participant's points balance over SOAP and returns the parsed
 * result with the raw exchange attached. apiExecute stores the endpoint and certificate, builds
 * the request and calls apiInvoke. apiInvoke looks up the transaction settings by the request's
 * api id, fills the URI markers, applies the endpoint, sends with SoapClient and hands the reply
 * to ConsultarSaldoParticipanteXMLParser. Each apiInvoke call replaces the response field, which
 * the getter then returns, so the request must be set before apiInvoke runs.
 */
package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.ConsultarSaldoParticipanteRequest;
import br.com.fenbedex.output.ConsultarSaldoParticipanteResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

public class ConsultarSaldoParticipante
{
	/**
	 * Chooses which configuration set TransactionConfig reads; the constructor picks fenbedex and
	 * apiExecute overrides it.
	 */
	private NomesUra nomeUra;
	private ConsultarSaldoParticipanteRequest consultarSaldoRequest;
	private ConsultarSaldoParticipanteResponse consultarSaldoResponse;
	private String endpoint;
	private String certificado;
	
	public ConsultarSaldoParticipante()
	{
		nomeUra = NomesUra.fenbedex;
	}
	
	public Boolean apiInvoke()
		throws Exception
	{
		Boolean ret = true;
		String outMessage = "";
		
		// Created before the try so the catch and finally blocks always have an object to write
		// into; with no request set, getApiId throws and the call still ends here with statCom
		// "2".
		this.consultarSaldoResponse = new ConsultarSaldoParticipanteResponse();
		
		try
		{
			TransactionConfig transactionConfig = new TransactionConfig(this.nomeUra);

			TransactionConfigBean transactionConfigBean = transactionConfig.getConfigByTransactionName(this.consultarSaldoRequest.getApiId());
			transactionConfigBean.setUri(this.formatInput(transactionConfigBean.getUri()));
			Utils.setarEndpoint(transactionConfigBean, this.endpoint);
			outMessage = transactionConfigBean.getProtocol() 
					+ "://" 
					+ transactionConfigBean.getHost()
					+ ":"
					+ transactionConfigBean.getPort()
					+ transactionConfigBean.getUri();
	
			SoapClient soapClient = new SoapClient(transactionConfigBean, this.certificado);
	
			ConsultarSaldoParticipanteXMLParser consultarSaldoXMLParser = new ConsultarSaldoParticipanteXMLParser();
			String response = soapClient.retrieveData();
			this.consultarSaldoResponse = consultarSaldoXMLParser.parse(response);
			// Set after parse because parse returns a new object, so a raw reply stored any
			// earlier would be lost.
			this.consultarSaldoResponse.setInMessage(response);
		}
		catch (Exception ex)
		{
			// Any exception from lookup, send or parse gives statCom "2" instead of the parser's
			// "1", and inMessage then holds the exception text rather than a reply.
			this.consultarSaldoResponse.setStatCom("2");
			this.consultarSaldoResponse.setInMessage(ex.getMessage());
			ret = false;
		}
		finally 
		{
			// Runs on both paths; outMessage is still empty when the failure came before the URL
			// was built.
			this.consultarSaldoResponse.setOutMessage(outMessage);
		}
		
		return ret;
	}
	
	/**
	 * Fills the three "$" markers in order: number, next-expiration flag, interface id.
	 * "/s?n=$&e=$&i=$&v=1" gives "/s?n=12345678909&e=false&i=1&v=1". Text must follow the last
	 * marker, since split drops trailing empty pieces and query[3] would be out of range.
	 */
	private String formatInput(String queryString)
	{
		String[] query = queryString.split("\\$");
		return query[0] + Utils.escapeXml(this.consultarSaldoRequest.getNumeroFenbedex()) + query[1]
			    + Utils.escapeXml(this.consultarSaldoRequest.getRetornarProxExpiracao()) + query[2]
			    + Utils.escapeXml(this.consultarSaldoRequest.getIdInterface()) + query[3];
	}

	/**
	 * Always switches to the fenbedexTeste configuration and fixes the interface id at "1". The
	 * boolean from apiInvoke is dropped, so callers read statCom instead.
	 */
	public ConsultarSaldoParticipanteResponse apiExecute(String numeroFenbedex, String retornarProxExpiracao, String endpoint, String certificado)
		    throws Exception
	{
		this.endpoint = endpoint;
		this.certificado = certificado;
		this.nomeUra = NomesUra.fenbedexTeste;
		
		ConsultarSaldoParticipanteRequest req = new ConsultarSaldoParticipanteRequest();
		
		req.setNumeroFenbedex(numeroFenbedex);
		req.setRetornarProxExpiracao(retornarProxExpiracao);
		req.setIdInterface("1");
		
		this.consultarSaldoRequest = req;
		
		this.apiInvoke();
		
		return this.consultarSaldoResponse;
	}
	
	public ConsultarSaldoParticipanteRequest getConsultarSaldoParticipanteRequest()
	{
		return consultarSaldoRequest;
	}

	public void setConsultarSaldoParticipanteRequest(ConsultarSaldoParticipanteRequest consultarSaldoRequest)
	{
		this.consultarSaldoRequest = consultarSaldoRequest;
	}

	public ConsultarSaldoParticipanteResponse getConsultarSaldoParticipanteResponse()
	{
		return consultarSaldoResponse;
	}

	public void setConsultarSaldoParticipanteResponse(ConsultarSaldoParticipanteResponse consultarSaldoResponse)
	{
		this.consultarSaldoResponse = consultarSaldoResponse;
	}

}
