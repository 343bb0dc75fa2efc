/*
 * Declares access to observation records: a blank Observations instance, and a lookup by
 * observation number that may throw a checked exception.
 */
package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.Observations;

/**
 * ISDA observation DAO service provider interface
 * 
 */
public interface IObservationDAO extends IHibernateDAO {
	public Observations getEmptyObservation();
	public Observations queryObservationsByObsNumber (String observationsNumber) throws Exception;
}
