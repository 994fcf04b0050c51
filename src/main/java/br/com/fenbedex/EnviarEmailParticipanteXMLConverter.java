/*
 * Reads a SOAP email reply into an EnviarEmailParticipanteResponse, keeping only the delivery
 * receipt id. Each pop method steps into one child at a time, acts on a matching name and steps
 * back up. The reader therefore ends on the element where it started, and unknown elements are
 * skipped. Only reading is implemented.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.EnviarEmailParticipanteResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class EnviarEmailParticipanteXMLConverter
	implements Converter
{
	private static String BODY             = "soapenv:Body";
	private static String RESPONSE         = "ebs:EnviarEmailParticipanteOutput";
	private static String RECIBO_ENTREGA   = "ebs:recibo-entrega";
	/**
	 * Reached by the path Body / Output / recibo-entrega / id-recibo-entrega; names include their
	 * prefixes and are compared case-insensitively.
	 */
	private static String ID_RECIBO        = "ebo:id-recibo-entrega";
	
	@Override
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context)
	{
		EnviarEmailParticipanteResponse response = new EnviarEmailParticipanteResponse();
		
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

	public void popBody(HierarchicalStreamReader xmlData, EnviarEmailParticipanteResponse response)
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

	public void popResponse(HierarchicalStreamReader xmlData, EnviarEmailParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(RECIBO_ENTREGA.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	this.popRecibo(xmlData, response);
		    }
		    xmlData.moveUp(); 
		}
	}

	/**
	 * If the receipt id repeats, the last value read is kept.
	 */
	public void popRecibo(HierarchicalStreamReader xmlData, EnviarEmailParticipanteResponse response)
	{
		while (xmlData.hasMoreChildren())
		{
		    xmlData.moveDown();
		    if(ID_RECIBO.equalsIgnoreCase(xmlData.getNodeName()))
		    {
		    	response.setReciboEntrega(xmlData.getValue());
		    }
		    xmlData.moveUp(); 
		}
	}

	@Override
	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context)
	{

	}

	/**
	 * Accepts every type, so within its XStream instance it handles each class that instance
	 * converts.
	 */
	@Override
	public boolean canConvert(Class type)
	{
		return true;
	}
}
