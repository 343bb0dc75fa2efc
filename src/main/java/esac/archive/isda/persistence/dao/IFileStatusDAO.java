/*
 * Declares access to file status records: a blank FileStatus to fill, and a lookup of one status
 * by its name.
 */
package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.FileStatus;

/**
 * File status DAO service provider interface
 * 
 */
public interface IFileStatusDAO extends IHibernateDAO {
  public FileStatus getEmptyFileStatus ();
  public FileStatus queryFileStatusByName(String statusName);
}
