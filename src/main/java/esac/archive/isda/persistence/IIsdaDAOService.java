package esac.archive.isda.persistence;

import esac.archive.absi.persistence.IDAOService;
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
 * ISDA DAO service provider
 * 
 * Aggregation of the ISDA specific interfaces 
 * 
 */
public interface IIsdaDAOService extends IDAOService {

	/**
	 * @return The scienceWindows
	 */
	public IScienceWindowsDAO getScienceWindowsDAO ();
	/**
	 * @return The observations DAO
	 */
	public IObservationDAO getObservationsDAO ();
	/**
	 * @return The PIs DAO service
	 */
	public IPisDAO getPisDAO ();
	/**
	 * @return The Proposals DAO service
	 */
	public IProposalsDAO getProposalsDAO ();
	/**
	 * @return The Exposures DAO service
	 */
	public IExposureDAO getExposuresDAO ();
	/**
	 * @return ObservationsProposalsService
	 */
	public IObservationProposalDAO getObservationsProposalsDAO ();
	
	/**
	 * @return The ISDA Import Log DAO service
	 */
	public IImportLogDAO getImportLogDAO ();
	
	/**
	 * 
	 * @return The ISDA Ingest Queue DAO Service
	 */
	public IIngestQueueDAO getIngestQueueDAO ();

	/**
	 * 
	 * @return the IsdaIngestLog DAO service
	 */
	public IIngestLogDAO getIngestLogDAO();
	
	/**
	 * @return the FileStatus DAO service
	 */
	public IFileStatusDAO getStatusDAO();
}
