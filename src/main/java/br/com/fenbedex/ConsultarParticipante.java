package br.com.fenbedex;

import br.com.fenbedex.config.beans.TransactionConfigBean;
import br.com.fenbedex.input.ConsultarParticipanteRequest;
import br.com.fenbedex.output.ConsultarParticipanteResponse;
import br.com.fenbedex.util.NomesUra;
import br.com.fenbedex.util.SoapClient;
import br.com.fenbedex.util.TransactionConfig;
import br.com.fenbedex.util.Utils;

/**
 * Calls the participant lookup SOAP service. It fills the URI template from the request, sends it,
 * and parses the reply into consultarParticipanteResponse.
 */
public class ConsultarParticipante{
	
	private NomesUra nomeUra = NomesUra.fenbedex;
	private ConsultarParticipanteRequest consultarParticipanteRequest;
	private ConsultarParticipanteResponse consultarParticipanteResponse;
	private String endpoint;
	private String certificado;

	public ConsultarParticipante(){}
	
	public Boolean apiInvoke() throws Exception{
	
		Boolean ret = Boolean.TRUE;
		String outMessage = "";
		// Created before the try so the catch block has an object to mark with statCom "2" when
		// the failure happens before parsing.
		consultarParticipanteResponse = new ConsultarParticipanteResponse();
		try 
		{
			//obtem os parâmetros necessários para conexão
			TransactionConfig transactionConfig = new TransactionConfig(nomeUra);
			TransactionConfigBean transactionConfigBean = 
				transactionConfig.getConfigByTransactionName(	
						consultarParticipanteRequest.getApiId());
				
			// The template must be filled before the bean goes to setarEndpoint and SoapClient, so
			// the request they send carries the request fields.
			transactionConfigBean.setUri(formatInput(transactionConfigBean.getUri()));
			
			Utils.setarEndpoint(transactionConfigBean, endpoint);
				
			//apenas para inserir na mensagem de request
			outMessage = transactionConfigBean.getProtocol()+"://"+
					transactionConfigBean.getHost()+":"+
					transactionConfigBean.getPort()+
					transactionConfigBean.getUri();
			
			SoapClient soapClient = new SoapClient(transactionConfigBean, certificado);
				
			ConsultarParticipanteXMLParser consultarParticipanteXMLParser = new ConsultarParticipanteXMLParser();
			
			String response = soapClient.retrieveData();
			
			consultarParticipanteResponse = consultarParticipanteXMLParser.parse(response);
			consultarParticipanteResponse.setInMessage(response);
			
		} catch(Exception ex){
			
			// Any failure lands here, including a URI template with too few "$" pieces. The method
			// then returns FALSE instead of throwing.
			consultarParticipanteResponse.setStatCom("2");
			consultarParticipanteResponse.setInMessage(ex.getMessage());
			ret = Boolean.FALSE;
			return ret;
		}
		finally
		{
			// This runs on both paths, so outMessage stays "" when the failure came before the URL
			// was built.
			consultarParticipanteResponse.setOutMessage(outMessage);
		}
		
		return ret;
	}
	
	/**
	 * Inserts numeroFenbedex, idiomaDados, suporteCache, tempoMaximo and idInterface between the
	 * "$" pieces, in that order. It needs at least six pieces. A template ending in "$" loses its
	 * last empty piece to split and throws ArrayIndexOutOfBoundsException.
	 */
	private String formatInput(String queryString) {
		
		//o $ é o que separa as variáveis não pode ser utilizado no xml
		String[] query = queryString.split("\\$");
		
		return
		query[0]+Utils.escapeXml(consultarParticipanteRequest.getNumeroFenbedex())+
		query[1]+Utils.escapeXml(consultarParticipanteRequest.getIdiomaDados())+
		query[2]+Utils.escapeXml(consultarParticipanteRequest.getSuporteCache())+
		query[3]+Utils.escapeXml(consultarParticipanteRequest.getTempoMaximo())+
		query[4]+Utils.escapeXml(consultarParticipanteRequest.getIdInterface())+
		query[5];										
		
	}
	
	public ConsultarParticipanteResponse apiExecute(
			String numeroFenbedex,
			String idioma,
			String suporteCache,
			String tempoMaximo,
			String endpoint,
			String certificado) throws Exception{
		
		this.endpoint = endpoint;
		this.certificado = certificado;
		
		// Overrides the field default, so configuration is looked up under fenbedexTeste for
		// every call made through this method.
		nomeUra = NomesUra.fenbedexTeste;		

		ConsultarParticipanteRequest req = new ConsultarParticipanteRequest();
		req.setNumeroFenbedex(numeroFenbedex);
		req.setIdiomaDados(idioma);
		req.setSuporteCache(suporteCache);
		req.setTempoMaximo(tempoMaximo);
		//valor fixo
		req.setIdInterface("1");
		
		consultarParticipanteRequest = req;
		
		// CHAMADA PARA A API INTERNA
		apiInvoke();

		// The Boolean from apiInvoke is ignored here; callers read statCom on the returned
		// response.
		return consultarParticipanteResponse;
	}

	public ConsultarParticipanteRequest getConsultarParticipanteRequest() {
		return consultarParticipanteRequest;
	}

	public void setConsultarParticipanteRequest(
			ConsultarParticipanteRequest consultarParticipanteRequest) {
		this.consultarParticipanteRequest = consultarParticipanteRequest;
	}

	public ConsultarParticipanteResponse getConsultarParticipanteResponse() {
		return consultarParticipanteResponse;
	}

	public void setConsultarParticipanteResponse(
			ConsultarParticipanteResponse consultarParticipanteResponse) {
		this.consultarParticipanteResponse = consultarParticipanteResponse;
	}
	
}
