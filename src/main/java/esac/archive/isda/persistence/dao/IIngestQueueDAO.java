/*
 * Declares access to the ingest queue: a blank entry, the entry tied to a given import log, and a
 * list of queue entries capped at a given count.
 */
package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.ImportLog;
import esac.archive.isda.persistence.model.IngestQueue;

import java.util.List;

/**
 * ISDA Ingest Queue DAO service provider interface
 * 
 */
public interface IIngestQueueDAO extends IHibernateDAO {
	public IngestQueue getEmptyIngestQueue ();
	public IngestQueue findIngestQueueByImportLog (ImportLog importLog);
	public List<?> getFirstNumberOfElements(int maxResults);
}
