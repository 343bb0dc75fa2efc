/*
 * Fetches one PI record by its identifier string with a Hibernate criteria query, and also
 * supplies new, unsaved Pis instances. getPersistentClass names the mapped type for the inherited
 * DAO code.
 */
package esac.archive.isda.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.isda.persistence.dao.IPisDAO;
import esac.archive.isda.persistence.model.Pis;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class PiDAOImpl extends AbstractHibernateDAOImpl implements IPisDAO {
	private static Log log = LogFactory.getLog(PiDAOImpl.class);

	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return Pis.class;
	}

	@Override
	public final Pis getEmptyPis() {
		log.debug("Into PisDAOImpl.getEmptyPis");

		return new Pis();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Pis queryPisById(String pisId) throws Exception {
		log.debug("Into PisDAOImpl.queryPisById(" + pisId + ")");
		
		// Null is rejected up front because the trim below would otherwise throw a
		// NullPointerException.
		if (pisId == null) {
			throw new IllegalArgumentException("PisDAOImpl.queryPisById (" + pisId + "does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Pis.class);
		// Surrounding whitespace is stripped before matching piId, so " A1 " and "A1" find the
		// same row.
		criteria.add(Restrictions.eq("piId", pisId.trim()));

		List pisList = this.executeCriteriaQuery(criteria);

		// An empty result gives null, and a duplicate piId raises a checked Exception instead of
		// picking one.
		if (pisList == null || pisList.size() == 0) {
			return null;
		} else if (pisList.size() > 1) {
			throw new Exception("More than 1 result found for queryPisById(" + pisId + ")");
		}

		return (Pis) pisList.get(0);
	}
}
