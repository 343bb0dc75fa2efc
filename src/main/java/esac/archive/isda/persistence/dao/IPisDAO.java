/*
 * Declares access to PI records: a blank Pis instance, and a lookup by PI identifier that may
 * throw.
 */
package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.Pis;

/**
 * ISDA PI DAO service provider interface
 * 
 */
public interface IPisDAO extends IHibernateDAO {
	public Pis getEmptyPis();
	public Pis queryPisById (String piId) throws Exception;
}
