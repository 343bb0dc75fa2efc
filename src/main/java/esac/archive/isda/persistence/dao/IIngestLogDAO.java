package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.IngestLog;

/**
 * IsdaIngest logs DAO service provider interface
 * 
 */
public interface IIngestLogDAO extends IHibernateDAO {
	/**
	 * Returns a new, unsaved instance.
	 */
	public IngestLog getEmptyIngestLog();
}
