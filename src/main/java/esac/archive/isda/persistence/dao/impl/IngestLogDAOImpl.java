/*
 * Serves IngestLog records through the inherited Hibernate helpers, adding only the entity class
 * and a factory for a new unsaved log entry.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IIngestLogDAO;
import esac.archive.isda.persistence.model.IngestLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * IsdaIngest logs DAO service implementation
 * 
 */
public class IngestLogDAOImpl extends AbstractHibernateDAOImpl implements IIngestLogDAO {

	private static final int CALENDAR_30_MINUTES = -30;
	private static final int CALENDAR_5_MINUTES = -5;
	/**
	 * Logger for the current class
	 */
	private static Log log = LogFactory.getLog ( IngestLogDAOImpl.class );

	/**
	 * Tells the parent DAO which entity class its generic operations act on.
	 */
	public final Class<IngestLog> getPersistentClass() {
		return IngestLog.class;
	}

	@Override
	public final IngestLog getEmptyIngestLog() {
		return new IngestLog();
	}
}
