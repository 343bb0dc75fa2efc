/*
 * Reads the ingest queue through the inherited Hibernate helpers. Pending work is chosen by a
 * shared criteria builder that joins each queue entry to its file status and keeps only entries
 * whose status is PENDING_INGEST. queryPendingIngestions returns all such entries, and
 * getFirstNumberOfElements caps how many come back. Other lookups fetch one entry by its oid, or
 * by the oid of its linked import log.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IIngestQueueDAO;
import esac.archive.isda.persistence.model.ImportLog;
import esac.archive.isda.persistence.model.IngestQueue;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Restrictions;

/**
 * ISDA Ingest Queue DAO service implementation
 * 
 */
public class IngestQueueDAOImpl extends AbstractHibernateDAOImpl implements
		IIngestQueueDAO {
	/** Class Logger */
	private static Log log = LogFactory.getLog(IngestQueueDAOImpl.class);

	/** ingest queue oid attribute name */
	private static final String ATTRIBUTE_NAME_INGEST_QUEUE_OID = "ingestQueueOid";
	// file Name attribute name
	private static final String ORDER_BY_ATTRIBUTE_NAME_FILE_NAME = "requestFileName";

	public final Class getPersistentClass() {
		return IngestQueue.class;
	}

	@Override
	public final IngestQueue getEmptyIngestQueue() {
		log.debug("Into IngestQueueDAOImpl.getEmptyIngestQueue");
		return new IngestQueue();
	}

	/**
	 * Returns the list exactly as the query gives it, which may be null or empty; the size is only
	 * logged, and callers must handle both cases.
	 */
	public final List<IngestQueue> queryPendingIngestions() {
		log.debug("Into IngestQueueDAOImpl.queryPendingIngestions()");
		DetachedCriteria criteria = createIngestQueueCriteria();
		@SuppressWarnings("unchecked")
		List<IngestQueue> ingestQueueList =  (List<IngestQueue>) executeCriteriaQuery(criteria);
		if (ingestQueueList == null || ingestQueueList.size() == 0) {
			log.info("There are NO pending ingestions");
		} else {
			log.info(ingestQueueList.size() + " entries returned");
		}
		return ingestQueueList;
	}

	public IngestQueue queryIngesQueuetByIngestQueueOid(
			Integer ingestQueueOid) {
		log.debug("Into IngestQueueDAOImpl.queryIngestByIngestQueueOid("
				+ ingestQueueOid + ")");
		// Delegates to the inherited lookup by identifier and casts the result to IngestQueue.
		return (IngestQueue) findById(ingestQueueOid);
	}

	@Override
	public final IngestQueue findIngestQueueByImportLog(ImportLog importLog) {
		// A null import log is rejected up front, because the oid read below would otherwise throw
		// a NullPointerException.
		if (importLog == null) {
			throw new IllegalArgumentException(
					"IngestQueueDAOImpl.findIngestQueueByImportLog() -> Input is null");
		}
		log.debug("Into IngestQueueDAOImpl.findIngestQueueByImportLog("
				+ importLog.getImportLogOid() + ")");
		DetachedCriteria criteria = DetachedCriteria.forClass(IngestQueue.class);
		// The alias lets the restriction below reach into the associated import log and compare
		// its oid, rather than comparing whole objects.
		criteria.createAlias("importLog", "importLog");
		criteria.add( Restrictions.eq("importLog.importLogOid", importLog.getImportLogOid() ));
		List<?> foundEntries = executeCriteriaQuery(criteria);
		// No linked entry gives null. If several queue entries point to the same import log, the
		// first row the query returns is used, and no order is set.
		if (foundEntries == null || foundEntries.size() == 0) {
			return null;
		}
		return (IngestQueue) foundEntries.get(0);
	}

	/**
	 * Returns the first queue entries pending ingestion
	 * 
	 * @param maxResults
	 *            the number of elements to retrieve
	 * @return the entries found
	 */
	@Override
	public final List<?> getFirstNumberOfElements(int maxResults) {
		// A new criteria object is built on each call, so restrictions never pile up across calls;
		// maxResults is passed on with the pending-ingest filter, so 10 asks for at most ten
		// pending entries.
		return executeCriteriaQuery(createIngestQueueCriteria(), maxResults);
	}

	private final DetachedCriteria createIngestQueueCriteria() {
		log.debug("Into IngestQueueDAOImpl.createIngestQueueCriteria");
		Disjunction fullRestriction = createOrRestriction();
		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(IngestQueue.class);
		// createCriteria on the fileStatus association adds a join, so the status restriction
		// applies to the linked FileStatus row and not to the queue entry itself.
		detachedCriteria.createCriteria("fileStatus").add(fullRestriction);
		return detachedCriteria;
	}

	private Disjunction createOrRestriction() {
		// only files whose status is pending ingestion
		Disjunction fullRestriction = Restrictions.disjunction();
		// A disjunction with one term behaves like that term alone; any further status added here
		// would widen the selection with OR.
		fullRestriction.add(Restrictions.eq("status", "PENDING_INGEST"));
		return fullRestriction;
	}
}
