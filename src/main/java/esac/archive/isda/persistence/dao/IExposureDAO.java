/*
 * Declares access to exposure records: a blank Exposures instance to fill, and a lookup by
 * exposure identifier that may throw.
 */
package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.Exposures;

/**
 * ISDA Exposure DAO service provider interface
 * 
 */
public interface IExposureDAO extends IHibernateDAO {
	public Exposures getEmptyExposure();
	public Exposures queryExposuresById (String exposureId) throws Exception;
	
}
