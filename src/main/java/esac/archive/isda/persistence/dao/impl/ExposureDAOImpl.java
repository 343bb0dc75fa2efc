/*
 * Reads exposure records through the inherited Hibernate helpers. getPersistentClass tells the
 * parent which entity it serves, and getEmptyExposure hands out a new unsaved instance.
 * queryExposuresById builds a criteria query on the exposure identifier and returns at most one
 * match.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IExposureDAO;
import esac.archive.isda.persistence.model.Exposures;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * ISDA Exposures DAO service implementation
 * 
 */
public class ExposureDAOImpl extends AbstractHibernateDAOImpl implements
		IExposureDAO {
	/** Class Logger */
	private static Log log = LogFactory.getLog(ExposureDAOImpl.class);

	public final Class getPersistentClass() {
		return Exposures.class;
	}

	@Override
	public final Exposures getEmptyExposure() {
		log.debug("Into PisDAOImpl.getEmptyExposure");
		return new Exposures();
	}
	
	@Override
	public final Exposures queryExposuresById (String eId) throws Exception {
		log.debug ("Into ExposureDAOImpl.queryExposureById(" + eId + ")");
		// A null id is rejected before any query is built, so callers get an
		// IllegalArgumentException rather than a query that matches nothing.
		if (eId == null) {
			throw new IllegalArgumentException ("ExposureDAOImpl.queryExposuresById (" + eId + "does not accept [null] as input");
		}
		DetachedCriteria criteria = DetachedCriteria.forClass (Exposures.class);
		// Equality restriction on the mapped exposureId property; the string must match the
		// property name in the entity mapping.
		criteria.add (Restrictions.eq ("exposureId", eId));
		List exposuresList = executeCriteriaQuery (criteria);
		// A null or empty result means no exposure has that id, and null is returned. Two or more
		// rows throw instead of picking one, so callers get exactly one exposure, null, or a
		// failure.
		if (exposuresList != null && exposuresList.size() != 0) {			
			if (exposuresList.size() > 1) {
				throw new Exception ("More than 1 result found for queryExposuresById(" + eId + ")");
			}
			return (Exposures) exposuresList.get(0);
		}
		return null;
	}
}
