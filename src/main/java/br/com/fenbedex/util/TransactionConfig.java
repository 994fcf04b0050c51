package br.com.fenbedex.util;

import br.com.fenbedex.config.beans.Legacies;
import br.com.fenbedex.config.beans.LegacyConfig;
import br.com.fenbedex.config.beans.TransactionConfigBean;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * Reads the transactions of one legacy from transacoes.xml on the classpath. The file is read
 * again for each instance, because each operation rewrites the uri of the bean it gets.
 */
public class TransactionConfig {

	private static String ARQUIVO = "/transacoes.xml";

	private LegacyConfig legacyConfig;

	public TransactionConfig(NomesUra nomeUra) {

		XStream xStream = new XStream(new DomDriver());
		XStream.setupDefaultSecurity(xStream);
		xStream.allowTypes(new Class[] { Legacies.class, LegacyConfig.class, TransactionConfigBean.class });
		xStream.alias("legacies", Legacies.class);
		xStream.alias("legacy", LegacyConfig.class);
		xStream.alias("transaction", TransactionConfigBean.class);

		Legacies legacies = (Legacies) xStream.fromXML(TransactionConfig.class.getResource(ARQUIVO));

		for (LegacyConfig legacy : legacies.getListLegacies()) {
			if (legacy.getName().equals(nomeUra.name())) {
				legacyConfig = legacy;
			}
		}
	}

	/**
	 * A name that is not configured throws, and the operation's catch turns it into statCom "2".
	 */
	public TransactionConfigBean getConfigByTransactionName(String apiId) throws Exception {

		for (TransactionConfigBean bean : legacyConfig.getListTransactionConfig()) {
			if (bean.getName().equals(apiId)) {
				return bean;
			}
		}
		throw new Exception("Transação não configurada: " + apiId);
	}

}
