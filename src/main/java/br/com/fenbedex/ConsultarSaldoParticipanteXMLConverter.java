/*
 * Reads a SOAP balance reply into a ConsultarSaldoParticipanteResponse by walking a fixed path of
 * element names. Each pop method loops over the current element's children: it steps down into a
 * child, acts on it by name, then steps back up. Every moveDown is paired with a moveUp, so each
 * method leaves the reader on the element where it started. Unknown elements are skipped and
 * missing ones leave fields unset. Only reading is implemented.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.ConsultarSaldoParticipanteResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class ConsultarSaldoParticipanteXMLConverter
	implements Converter
{
	/**
	 * Names carry their namespace prefixes and are compared case-insensitively against the node
	 * name as read, so a reply using other prefixes matches none of them.
	 */
	private static String BODY                    = "soapenv:Body";
	private static String RESPONSE                = "ebs:ConsultarSaldoParticipanteOutput";
	private static String PARTICIPANTE            = "ebs:participante";
	private static String ID_PARTICIPANTE         = "ebo:id-participante";
	private static String NUMERO_FENBEDEX        = "ebo:numero-fenbedex";
	private static String CADASTRO_PF             = "ebo:cadastro-pf";
	private static String NOME                    = "ebo:primeiro-nome";
	private static String SOBRENOME               = "ebo:sobrenome";
	private static String SITUACAO_PARTICIPANTE   = "ebo:situacao-participante";
	private static String SITUACAO                = "ebo:situacao";
	private static String REFERENCIA_SITUACAO     = "ebo:valor-referencia";
	private static String SALDO_PARTICIPANTE      = "ebo:saldo-participante";
	private static String SALDO_PONTOS            = "ebo:saldo-pontos";
	private static String DATA_CONSULTA           = "ebo:data-hora-consulta";
	/**
	 * Lives directly under the output element, beside participante, which is why popResponse
	 * handles it and it uses the same prefix.
	 */
	private static String PONTOS_PROX_EXPIRACAO   = "ebs:pontos-proxima-expiracao";
	private static String DATA_VENCIMENTO         = "ebo:data-vencimento";
	private static String VALOR                   = "ebo:valor";
	private static String PONTOS                  = "ebo:pontos";
	
	@Override
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context)
	{
		ConsultarSaldoParticipanteResponse response = new ConsultarSaldoParticipanteResponse();
		
	    while (xmlData.hasMoreChildren())
	    {
	         xmlData.moveDown();
	         if (BODY.equalsIgnoreCase(xmlData.getNodeName()))
	         {
	             this.popBody(xmlData, response);
	         }
	         xmlData.moveUp(); 
	    }
		return response;
	}

	public void popBody(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(RESPONSE.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	this.popResponse(xmlData, response);
		    }
		    xmlData.moveUp(); 
		}
	}

	public void popResponse(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(PARTICIPANTE.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	this.popParticipante(xmlData, response);
		    }
		    else if(PONTOS_PROX_EXPIRACAO.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	this.popPontosProxExpiracao(xmlData, response);
		    }
		    xmlData.moveUp(); 
		}
	}
	
	/**
	 * The expiration date is a direct child, while the points sit one level lower, under valor:
	 * Body / Output / pontos-proxima-expiracao / valor / pontos.
	 */
	public void popPontosProxExpiracao(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(DATA_VENCIMENTO.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	response.setDataExpiracao(xmlData.getValue());
		    }
		    else if(VALOR.equalsIgnoreCase(xmlData.getNodeName()))
			{
					this.popValor(xmlData, response);
			}
		    xmlData.moveUp(); 
		}
	}
	
	public void popValor(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		   if(PONTOS.equalsIgnoreCase(xmlData.getNodeName()))
		   {
		    	response.setPontosExpiracao(xmlData.getValue());
		   }
		    xmlData.moveUp(); 
		}
	}
	
	/**
	 * Identifier and number are read directly; name, status and balance each have their own nested
	 * block. A repeated element overwrites the value taken from the earlier one.
	 */
	public void popParticipante(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(ID_PARTICIPANTE.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	response.setIdParticipante(xmlData.getValue());
		    }
		    else if(NUMERO_FENBEDEX.equalsIgnoreCase(xmlData.getNodeName()))
			{
		    	response.setNumeroFenbedex(xmlData.getValue());
			}
		    else if(CADASTRO_PF.equalsIgnoreCase(xmlData.getNodeName()))
			{
		    	this.popCadastroPF(xmlData, response);
			}
		    else if(SITUACAO_PARTICIPANTE.equalsIgnoreCase(xmlData.getNodeName()))
			{
		    	this.popSituacaoParticipante(xmlData, response);
			}
		    else if(SALDO_PARTICIPANTE.equalsIgnoreCase(xmlData.getNodeName()))
			{
		    	this.popSaldoParticipante(xmlData, response);
			}
		    xmlData.moveUp(); 
		}
	}
	
	/**
	 * Balance and query timestamp are copied as text, with no conversion to numbers or dates.
	 */
	public void popSaldoParticipante(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
			xmlData.moveDown();
		    if(SALDO_PONTOS.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	response.setSaldoPontos(xmlData.getValue());
		    }
		    else if(DATA_CONSULTA.equalsIgnoreCase(xmlData.getNodeName()))
			{
		    	response.setDataHoraConsulta(xmlData.getValue());
			}
		    xmlData.moveUp(); 
		}
	}
	
	public void popCadastroPF(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(NOME.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	response.setNome(xmlData.getValue());
		    }
		    else if(SOBRENOME.equalsIgnoreCase(xmlData.getNodeName()))
			{
				response.setSobrenome(xmlData.getValue());
			}
		    xmlData.moveUp(); 
		}
	}
	
	/**
	 * The status value is two levels down: situacao-participante / situacao / valor-referencia.
	 */
	public void popSituacaoParticipante(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(SITUACAO.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	this.popSituacao(xmlData, response);
		    }
		    xmlData.moveUp(); 
		}
	}
	
	public void popSituacao(HierarchicalStreamReader xmlData, ConsultarSaldoParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(REFERENCIA_SITUACAO.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	response.setReferenciaSituacao(xmlData.getValue());
		    }
		    xmlData.moveUp(); 
		}
	}

	/**
	 * Writes nothing, so serializing through this converter produces no content for the object.
	 */
	@Override
	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context)
	{

	}

	/**
	 * Claims every type, so within the XStream instance it is registered on, it handles each class
	 * that instance converts.
	 */
	@Override
	public boolean canConvert(Class type)
	{
		return true;
	}
}
