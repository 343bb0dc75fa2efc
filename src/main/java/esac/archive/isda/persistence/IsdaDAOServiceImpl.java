/*
 * Hands out the ISDA data access objects by looking each one up by name in the inherited
 * appContext, which is set up from one XML configuration. The constructor passes that
 * configuration's classpath location to the parent class. Each getter then asks the context for
 * one fixed bean name and casts the result to the matching DAO interface. The getters share only
 * that context, so once construction has finished they can be called in any order.
 */
package esac.archive.isda.persistence;

import esac.archive.absi.persistence.AbstractDAOService;
import esac.archive.isda.persistence.dao.IExposureDAO;
import esac.archive.isda.persistence.dao.IFileStatusDAO;
import esac.archive.isda.persistence.dao.IImportLogDAO;
import esac.archive.isda.persistence.dao.IIngestLogDAO;
import esac.archive.isda.persistence.dao.IIngestQueueDAO;
import esac.archive.isda.persistence.dao.IObservationDAO;
import esac.archive.isda.persistence.dao.IObservationProposalDAO;
import esac.archive.isda.persistence.dao.IPisDAO;
import esac.archive.isda.persistence.dao.IProposalsDAO;
import esac.archive.isda.persistence.dao.IScienceWindowsDAO;

/**
 * This is the implementation of the Isda DAO Service interface.
 * 
 * @see esac.archive.isda.persistence.IIsdaDAOService
 * 
 */
public class IsdaDAOServiceImpl extends AbstractDAOService implements IIsdaDAOService {

	/**
	 * Classpath location of the bean definitions; each bean name used by the getters below has to
	 * be defined in it.
	 */
	private static final String DAO_CONFIG_FILE = "esac/archive/isda/persistence/spring-dao-config.xml";
	
	/**
	 * Default constructor including the persistence definitions
	 * for the supported entities.
	 */
	public IsdaDAOServiceImpl() {
		super (DAO_CONFIG_FILE);
	}
	
	@Override
	public final IScienceWindowsDAO getScienceWindowsDAO () {
		// The bean name must match an id in the configuration, and that bean must implement the
		// interface it is cast to, or a ClassCastException is thrown here.
		return (IScienceWindowsDAO) super.appContext.getBean ("scienceWindowDAO");
	}

	@Override
	public IObservationDAO getObservationsDAO () {
		return (IObservationDAO) super.appContext.getBean ("observationDAO");
	}

	@Override
	public IPisDAO getPisDAO () {
		return (IPisDAO) super.appContext.getBean ("piDAO");
	}
	
	@Override
	public IProposalsDAO getProposalsDAO () {
		return (IProposalsDAO) super.appContext.getBean ("proposalDAO");
	}
	
	@Override
	public IExposureDAO getExposuresDAO () {
		return (IExposureDAO) super.appContext.getBean ("exposureDAO");
	}
	
	@Override
	public IObservationProposalDAO getObservationsProposalsDAO() {
		return (IObservationProposalDAO) super.appContext.getBean ("observationProposalDAO");
	}

	@Override
	public IImportLogDAO getImportLogDAO() {
		return (IImportLogDAO) super.appContext.getBean ("importLogDAO");
	}
	
	@Override
	public IIngestQueueDAO getIngestQueueDAO() {
		return (IIngestQueueDAO) super.appContext.getBean ("ingestQueueDAO");
	}

	/**
	 * Declared final, like the science window and file status getters, so subclasses cannot
	 * replace these three lookups.
	 */
	@Override
	public final IIngestLogDAO getIngestLogDAO () {
		return (IIngestLogDAO) super.appContext.getBean ("ingestLogDAO");
	}

	/**
	 * The bean name fileStatusDAO differs from the method name getStatusDAO; the string must stay
	 * in step with the configuration, not with the method.
	 */
	@Override
	public final IFileStatusDAO getStatusDAO() {
		return (IFileStatusDAO) super.appContext.getBean ("fileStatusDAO");
	}}
