// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Stand-in for the ABSI framework's DAO service base class.
 * 
 * Loads the Spring XML file found at the given class-path location; the
 * subclasses take their DAO beans from it.
 * 
 */
public abstract class AbstractDAOService implements IDAOService {

	/** Class Logger */
	private static Log log = LogFactory.getLog(AbstractDAOService.class);

	/** The Spring context holding the DAO beans */
	protected final ApplicationContext appContext;

	/**
	 * @param configFile class-path location of the Spring XML file
	 */
	protected AbstractDAOService(String configFile) {
		log.debug("Into AbstractDAOService(" + configFile + ")");
		this.appContext = new ClassPathXmlApplicationContext(configFile);
	}
}
