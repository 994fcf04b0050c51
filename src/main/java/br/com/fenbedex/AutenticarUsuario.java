/*
 * Authenticates a user by filling a SOAP request template with the request's fields, sending it
 * through SoapClient and parsing the reply into an AutenticarUsuarioResponse. apiExecute builds
 * the request and stores endpoint and certificado in fields. It then calls apiInvoke, which reads
 * those fields back, so apiInvoke sees endpoint and certificado only as the last apiExecute left
 * them. The outcome is reported in the response's statCom and codRet fields.
 */
package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.AutenticarUsuarioRequest;
import br.com.fenbedex.output.AutenticarUsuarioResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

public class AutenticarUsuario{
	
	/**
	 * Names the configuration set that TransactionConfig reads; apiExecute replaces this default
	 * with fenbedexTeste before invoking.
	 */
	private NomesUra nomeUra = NomesUra.fenbedex;
	private AutenticarUsuarioRequest autenticarUsuarioRequest;
	private AutenticarUsuarioResponse autenticarUsuarioResponse;
	private String endpoint;
	private String certificado;

	public AutenticarUsuario(){}
	
	public Boolean apiInvoke() throws Exception{
	
		Boolean ret = Boolean.TRUE;
		String outMessage = "";
		// Created before the try so the catch block always has an object to mark, even when the
		// failure happens before any reply is parsed.
		autenticarUsuarioResponse = new AutenticarUsuarioResponse();
		try 
		{
			//obtem os parâmetros necessários para conexão
			TransactionConfig transactionConfig = new TransactionConfig(nomeUra);
			TransactionConfigBean transactionConfigBean = 
				transactionConfig.getConfigByTransactionName(	
						autenticarUsuarioRequest.getApiId());
				
			transactionConfigBean.setUri(formatInput(transactionConfigBean.getUri()));
			
			Utils.setarEndpoint(transactionConfigBean, endpoint);
				
			//apenas para inserir na mensagem de request
			outMessage = transactionConfigBean.getProtocol()+"://"+
					transactionConfigBean.getHost()+":"+
					transactionConfigBean.getPort()+
					transactionConfigBean.getUri();
			
			SoapClient soapClient = new SoapClient(transactionConfigBean, certificado);
				
			AutenticarUsuarioXMLParser autenticarUsuarioXMLParser = new AutenticarUsuarioXMLParser();
			
			String response = soapClient.retrieveData();
			
			autenticarUsuarioResponse = autenticarUsuarioXMLParser.parse(response);
			autenticarUsuarioResponse.setInMessage(response);
			
		} catch(Exception ex){
			
			// "2" marks a failed exchange, and inMessage then holds the exception message instead
			// of a reply; the return still runs the finally block first.
			autenticarUsuarioResponse.setStatCom("2");
			autenticarUsuarioResponse.setInMessage(ex.getMessage());
			ret = Boolean.FALSE;
			return ret;
		}
		finally
		{
			// Runs on both paths, so the response carries the URL sent, or an empty string when
			// the failure came before that URL was composed.
			autenticarUsuarioResponse.setOutMessage(outMessage);
		}
		
		return ret;
	}
	
	/**
	 * Splits the template on "$" and puts the escaped idUsuario, senha, referenciaUsuario,
	 * referenciaCredencial and idInterface between the pieces, in that order: "a$b$c$d$e$f" gives
	 * a+idUsuario+b+senha+c+...+e+idInterface+f. Fewer than six pieces throws
	 * ArrayIndexOutOfBoundsException, which apiInvoke reports as statCom "2". A template ending in
	 * "$" is one such case, because split drops its trailing empty piece.
	 */
	private String formatInput(String queryString) {
		
		//o $ é o que separa as variáveis não pode ser utilizado no xml
		String[] query = queryString.split("\\$");
		
		return
		query[0]+Utils.escapeXml(autenticarUsuarioRequest.getIdUsuario())+
		query[1]+Utils.escapeXml(autenticarUsuarioRequest.getSenha())+
		query[2]+Utils.escapeXml(autenticarUsuarioRequest.getReferenciaUsuario())+
		query[3]+Utils.escapeXml(autenticarUsuarioRequest.getReferenciaCredencial())+
		query[4]+Utils.escapeXml(autenticarUsuarioRequest.getIdInterface())+
		query[5];										
		
	}
	
	public AutenticarUsuarioResponse apiExecute(
			String idUsuario,
			String senha,
			String endpoint,
			String certificado) throws Exception{
		
		this.endpoint = endpoint;
		this.certificado = certificado;
		
		// Overrides the field default, so configuration is looked up under fenbedexTeste for
		// every call made through this method.
		nomeUra = NomesUra.fenbedexTeste;		

		// Only idUsuario and senha come from the caller; the other three request fields are fixed.
		AutenticarUsuarioRequest req = new AutenticarUsuarioRequest();
		req.setIdUsuario(idUsuario);
		req.setSenha(senha);
		// parâmetros abaixo são fixos
		req.setReferenciaUsuario("PARTICIPANTE");
		req.setReferenciaCredencial("SENHA_ACESSO");
		req.setIdInterface("1");
		
		autenticarUsuarioRequest = req;
		
		// CHAMADA PARA A API INTERNA
		apiInvoke();

		// The Boolean from apiInvoke is dropped, so callers read statCom here: "1" once a reply
		// was parsed, "2" after a failure.
		return autenticarUsuarioResponse;
	}
	
	public AutenticarUsuarioRequest getAutenticarUsuarioRequest() {
		return autenticarUsuarioRequest;
	}

	public void setAutenticarUsuarioRequest(
			AutenticarUsuarioRequest autenticarUsuarioRequest) {
		this.autenticarUsuarioRequest = autenticarUsuarioRequest;
	}

	public AutenticarUsuarioResponse getAutenticarUsuarioResponse() {
		return autenticarUsuarioResponse;
	}

	public void setAutenticarUsuarioResponse(
			AutenticarUsuarioResponse autenticarUsuarioResponse) {
		this.autenticarUsuarioResponse = autenticarUsuarioResponse;
	}
	
}
