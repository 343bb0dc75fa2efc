/*
 * Reads observation records through the inherited Hibernate helpers: a factory for a new unsaved
 * Observations, and a lookup by observation number that expects at most one row.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IObservationDAO;
import esac.archive.isda.persistence.model.Observations;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ISDA observation DAO service implementation
 * 
 */
public class ObservationDAOImpl extends AbstractHibernateDAOImpl implements IObservationDAO {
	
	/** Class Logger */
	private static Log log = LogFactory.getLog(ObservationDAOImpl.class);

	public final Class getPersistentClass() {
		return Observations.class;
	}
	
	@Override
	public final Observations getEmptyObservation() {
		log.debug("Into ObservationDAOImpl.getEmptyObservation");
		return new Observations();
	}
	
	@Override
	public final Observations queryObservationsByObsNumber (String observationNumber) throws Exception {
		log.debug ("Into ObservationDAOImpl.queryObservationsById(" + observationNumber + ")");
		// The null check must come before trim below, which would otherwise throw a
		// NullPointerException.
		if (observationNumber == null) {
			throw new IllegalArgumentException ("ObservationDAOImpl.queryObservationsByObservationNumber (" + observationNumber + "does not accept [null] as input");
		}
		DetachedCriteria criteria = DetachedCriteria.forClass (Observations.class);
		// The number is trimmed before it is compared, so an input of " 1234 " matches a stored
		// "1234"; a stored value that keeps its spaces would not match.
		criteria.add (Restrictions.eq ("observationNumber", observationNumber.trim()));
		log.debug ("Query: " + criteria.toString());
		List observationsList = executeCriteriaQuery (criteria);
		// No match returns null. More than one match throws a plain Exception, so callers get one
		// observation, null, or a failure.
		if (observationsList != null && observationsList.size () != 0) {			
			if (observationsList.size() > 1) {
				throw new Exception ("More than 1 result found for queryObservationsById(" + observationNumber + ")");
			}
			return (Observations) observationsList.get(0);
		}
		return null;
	}
}
