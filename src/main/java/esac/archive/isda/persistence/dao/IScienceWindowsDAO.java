/*
 * Declares access to science window records: a blank ScienceWindows instance, and a lookup by
 * science window number that may throw a checked exception.
 */
package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.ScienceWindows;

/**
 * ISDA ScienceWindow DAO service provider interface
 * 
 */
public interface IScienceWindowsDAO extends IHibernateDAO {
	public ScienceWindows getEmptyScienceWindow ();
	public ScienceWindows queryScienceWindowsByScwNumber (String id) throws Exception;
}
